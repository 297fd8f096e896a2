/*
 * Drives a drill-down picker of material categories. handleIntent reads the ids from the intent,
 * sets up the view and asks the view to fetch the category list. The result comes back through
 * showGenres, which keeps the whole flat list and shows the top level. Levels are found by sort
 * code, four characters per level. Each level shown through showGenres or showNextLevel is pushed
 * on genreStack, so back can return to the level before.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.ui.Report.contract.MaterialGenreView;
import tw.pelrolio.android.ui.Report.presenter.MaterielGenreView;

public class MaterialGenrePresenterImpl implements MaterielGenreView {

    /**
     * Flat list of every category from the last showGenres; onGenreClick searches it for children
     * of the clicked entry.
     */
    private List<ReportMaterielGenreBen> genres;
    /**
     * Stack of shown levels; the last entry is the list currently on screen.
     */
    private List<List<ReportMaterielGenreBen>> genreStack;
    private MaterialGenreView view;
    private String commId;
    private String id;

    public MaterialGenrePresenterImpl(MaterialGenreView view){
        this.view = view;
        this.genres = new ArrayList<>();
        this.genreStack = new ArrayList<>();
    }

    @Override
    public void handleIntent(Intent intent) {
        this.commId = intent.getStringExtra("commId");
        this.id = intent.getStringExtra("id");
        this.view.initActionBar();
        this.view.initRecycleView();
        this.loadGenres();
    }

    @Override
    public void showGenres(List<ReportMaterielGenreBen> genres) {
        if(genres == null)
            genres = new ArrayList<>();
        // On an empty list a message is shown and exit is posted for one second later, but the
        // code below still runs and pushes an empty top level.
        if(genres.size() == 0) {
            this.view.showMsg("没有仓库可选择");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        this.genres = genres;
        List<ReportMaterielGenreBen> topLevel = new ArrayList<>();
        // The top level is every entry whose sort code is exactly four characters long.
        for (ReportMaterielGenreBen temp : genres) {
            if(temp.getSortCode().length() == 4)
                topLevel.add(temp);
        }
        this.genreStack.add(topLevel);
        this.view.setList(topLevel);
    }

    /***
     * 描述: 物料种类选择处理
     */
    @Override
    public void onGenreClick(ReportMaterielGenreBen bean) {
        if(bean == null || genres == null)
            return;
        List<ReportMaterielGenreBen> list = new ArrayList<>();
        for (ReportMaterielGenreBen temp : genres) {
            // A child starts with the clicked code and is exactly four characters longer. For a
            // clicked "0101", "01010002" matches, while the grandchild "010100020001" and the
            // sibling "0102" do not.
            if(bean.getSortCode().length()<temp.getSortCode().length() &&
               bean.getSortCode().equals(temp.getSortCode().substring(0, bean.getSortCode().length())) &&
               temp.getSortCode().length() == bean.getSortCode().length() + 4)
                list.add(temp);

        }
        // An entry with no children goes straight to material selection with its sort code;
        // otherwise its children are handed to dialogNext.
        if(list.size() == 0)
            this.view.toReportSelectMaterielActivity(this.commId, this.id, bean.getSortCode());
        else
            this.view.dialogNext(this.commId, this.id, bean.getSortCode(),list);
    }

    @Override
    public void showNextLevel(List<ReportMaterielGenreBen> choices) {
        this.genreStack.add(choices);
        this.view.setList(choices);
    }

    @Override
    public void back() {
        if(this.genreStack != null){
            // With one level or none left, back leaves the screen. Otherwise the top is popped and
            // the level beneath is shown again, so a stack of [top, level2] becomes [top] and top
            // is redisplayed.
            if (this.genreStack.size() - 1 <= 0) {
                this.view.exit();
            }else {
                this.genreStack.remove(this.genreStack.size() - 1);
                this.view.setList(this.genreStack.get(this.genreStack.size() - 1));
            }
        }
    }

    @Override
    public void returnMaterialType(MaterialTypeBean bean, int type) {
        if(bean != null){
            this.view.setResult(bean, type);
        }
    }

    public void loadGenres() {
        this.view.getIncidentMaterialTypeList(commId);
    }

}
