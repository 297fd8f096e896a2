/*
 * Lists MaterialInfoBean records in a RecyclerView, each row inflated from item_material_info and
 * filled through MaterialInfoViewHolder. The list can be replaced with setItems or extended with
 * appendItems, and both notify a full redraw. onCreateViewHolder delegates to
 * createItemViewHolder, and onBindViewHolder delegates to bindItemViewHolder, which writes eight
 * labelled fields. Each field is a fixed label plus the bean value, or "无" when CommonUtils
 * reports the value empty.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 物资信息适配器
 */

public class MaterialInfoAdapter extends RecyclerView.Adapter {
	private Context context;
	/**
	 * Non-null after any constructor or setItems call, since a null argument is replaced with an
	 * empty list; a non-null list is kept by reference.
	 */
	private List<MaterialInfoBean> items;

	public MaterialInfoAdapter(Context context) {
		this(context, null);
	}

	public MaterialInfoAdapter(Context context, List<MaterialInfoBean> items) {
		super();
		this.context = context;
		this.items = (items == null ? new ArrayList<MaterialInfoBean>() : items);
		notifyDataSetChanged();
	}

	public void setItems(List<MaterialInfoBean> items) {
		this.items = (items == null ? new ArrayList<MaterialInfoBean>() : items);
		notifyDataSetChanged();
	}

	/**
	 * Adds to the current list in place instead of replacing it, for example 20 rows plus 10
	 * appended gives 30, followed by a full redraw.
	 */
	public void appendItems(List<MaterialInfoBean> items) {
		// A null batch becomes empty, so addAll adds nothing but the view is still notified.
		if (items == null) {
			items = new ArrayList<>();
		}
		// Covers a null field before addAll, which would otherwise throw.
		if (this.items == null) {
			this.items = new ArrayList<>();
		}
		// This mutates the list object last passed to the constructor or setItems, since that
		// object is stored and not copied.
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemViewHolder returns only MaterialInfoViewHolder.
		bindItemViewHolder((MaterialInfoViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public MaterialInfoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false: RecyclerView attaches the row, and parent only supplies layout
		// params.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_material_info, parent, false);
		return new MaterialInfoViewHolder(itemView);
	}

	public void bindItemViewHolder(MaterialInfoViewHolder holder, int position) {
		MaterialInfoBean materialInfoBean = items.get(position);
		// A null entry is skipped, leaving the recycled row's previous text in its views.
		if (materialInfoBean != null) {
			// Example: a warehouse name "North" gives "仓库名称：North"; null or empty gives "仓库名称：无".
			holder.wareHouseName.setText("仓库名称：" + (CommonUtils.isStringEmpty(materialInfoBean.getWareHouseName()) ? "无" : materialInfoBean.getWareHouseName()));
			holder.materialTypeName.setText("物资类别：" + (CommonUtils.isStringEmpty(materialInfoBean.getMaterialTypeName()) ? "无" : materialInfoBean.getMaterialTypeName()));
			holder.num.setText("物资编码：" + (CommonUtils.isStringEmpty(materialInfoBean.getNum()) ? "无" : materialInfoBean.getNum()));
			holder.specification.setText("物资名称：" + (CommonUtils.isStringEmpty(materialInfoBean.getSpecification()) ? "无" : materialInfoBean.getSpecification()));
			holder.unitName.setText("物资单位：" + (CommonUtils.isStringEmpty(materialInfoBean.getUnitName()) ? "无" : materialInfoBean.getUnitName()));
			holder.colorName.setText("规格型号：" + (CommonUtils.isStringEmpty(materialInfoBean.getColorName()) ? "无" : materialInfoBean.getColorName()));
			holder.brand.setText("物资品牌：" + (CommonUtils.isStringEmpty(materialInfoBean.getBrand()) ? "无" : materialInfoBean.getBrand()));
			holder.quantity.setText("当前库存：" + (CommonUtils.isStringEmpty(materialInfoBean.getQuantity()) ? "无" : materialInfoBean.getQuantity()));
		}
	}

	@Override
	public int getItemCount() {
		// The guard returns 0 for an empty list, and also for a null list if CommonUtils treats
		// null as empty.
		return (CommonUtils.isListEmpty(items) ? 0 : items.size());
	}

	/**
	 * Resolves every child view once, when the holder is created, so binding each row needs no
	 * view lookups.
	 */
	public static class MaterialInfoViewHolder extends RecyclerView.ViewHolder {
		public final LinearLayout mainContent;
		public final TextView wareHouseName;
		public final TextView materialTypeName;
		public final TextView num;
		public final TextView specification;
		public final TextView spell;
		public final TextView unitName;
		public final TextView colorName;
		public final TextView brand;
		public final TextView quantity;

		public MaterialInfoViewHolder(View itemView) {
			super(itemView);
			// These casts must match the view types declared in item_material_info, or
			// construction throws ClassCastException.
			mainContent = ((LinearLayout) itemView.findViewById(R.id.main_content));
			wareHouseName = (TextView) itemView.findViewById(R.id.tv_ware_house_name);
			materialTypeName = (TextView) itemView.findViewById(R.id.tv_material_type_name);
			num = (TextView) itemView.findViewById(R.id.tv_num);
			specification = (TextView) itemView.findViewById(R.id.tv_specification);
			spell = (TextView) itemView.findViewById(R.id.tv_spell);
			unitName = (TextView) itemView.findViewById(R.id.tv_unit_name);
			colorName = (TextView) itemView.findViewById(R.id.tv_color_name);
			brand = (TextView) itemView.findViewById(R.id.tv_brand);
			quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
		}
	}
}
