/*
 * Declares one statistics query returning raw xUtils DbModel rows.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import org.xutils.db.table.DbModel;

/**
 * 统计
 */
public interface StatisticsDao {
    List<DbModel> queryStatistics(int category, int time,boolean isPending);
}
