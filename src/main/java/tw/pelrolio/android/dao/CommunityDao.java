/*
 * Stores Community records in bulk, clears them, and looks one up by popedom value.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;

public interface CommunityDao {
    boolean saveAll(List<Community> data);

    void deleteAll();

    Community findByPopedom(String popedom);
}
