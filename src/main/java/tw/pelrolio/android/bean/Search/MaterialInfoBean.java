/*
 * Holds one consumable-material lookup row as nine string fields with plain getters and setters
 * and no logic. Nothing is parsed, validated or derived, and every field is null until set.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 描述：耗材查询
 */

public class MaterialInfoBean {
    //仓库名
    private String WareHouseName;
    //耗材种类名
    private String MaterialTypeName;
    //耗材编号
    private String Num;
    //规格
    private String Specification;
    //匹配码
    private String Spell;
    //单位
    private String UnitName;
    //颜色
    private String ColorName;
    //品牌
    private String Brand;
    //数量
    private String Quantity;

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getMaterialTypeName() {
        return MaterialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        MaterialTypeName = materialTypeName;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    /**
     * Spell is returned exactly as set; this class does no matching against it.
     */
    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    /**
     * Quantity is text, not a number, so summing or comparing stock needs a parse by the caller,
     * for example "12" becomes 12. A null or non-numeric value must be handled there.
     */
    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }
}
