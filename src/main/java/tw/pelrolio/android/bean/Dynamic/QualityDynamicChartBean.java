/*
 * Holds twelve monthly pairs of int counts: problems found and problems marked OK. All start at 0,
 * and nothing checks that an OK count stays at or below its month's total.
 */
package tw.pelrolio.android.bean.Dynamic;

public class QualityDynamicChartBean {
    public int JanProblemCount;
    public int JanProblemOkCount;
    public int FebProblemCount;
    public int FebProblemOkCount;
    public int MarProblemCount;
    public int MarProblemOkCount;
    public int AprProblemCount;
    public int AprProblemOkCount;
    public int MayProblemCount;
    public int MayProblemOkCount;
    public int JunProblemCount;
    public int JunProblemOkCount;
    /**
     * The month prefixes are not uniform. July, August and September are spelled out, so any code
     * that addresses these fields by name must use these exact spellings.
     */
    public int JulyProblemCount;
    public int JulyProblemOkCount;
    public int AugustProblemCount;
    public int AugustProblemOkCount;
    public int SeptemberProblemCount;
    public int SeptemberProblemOkCount;
    public int OctProblemCount;
    public int OctProblemOkCount;

    public int NovProblemCount;
    public int NovProblemOkCount;

    public int DecProblemCount;
    public int DecProblemOkCount;
}
