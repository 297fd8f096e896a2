/*
 * Holds direct references to the views of an incident detail screen and keeps an included title
 * bar binding in step with it. The static block describes the layout: which slot of the 19-entry
 * binding array the include takes, and which view ID lands in which slot. The constructor calls
 * mapBindings once with that description and casts each slot into a field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and each one
 * also forwards its step to the title bar binding, so the parent and the include are marked,
 * queried and flushed together.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding3 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView completeTimeText;
    @NonNull
    public final TextView incidentContentText;
    @NonNull
    public final TextView incidentGenreText;
    @NonNull
    public final TextView incidentNumText;
    @NonNull
    public final TextView incidentPtText;
    @NonNull
    public final TextView incidentTimeText;
    @NonNull
    public final TextView incidentTypeText;
    @NonNull
    public final TextView informationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView planTimeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView timeLimitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button checkButton;
    @NonNull
    public final Button updateButton;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final LinearLayout llHandle;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The count 19 must equal the size passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 18 the ID-mapped views.
        includedLayouts = new IncludedLayouts(19);
        // Declares that the view in slot 0 (the root) contains one include tagged
        // include_title_bar, inflated from R.layout.include_title_bar, whose binding goes into
        // slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Each entry sends the view with that ID to the given slot; for example R.id.tv_area goes
        // to slot 7, which the constructor casts to areaText.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tv_title, 2);
        viewIdsMap.put(R.id.tv_plan_time, 3);
        viewIdsMap.put(R.id.tv_incident_num, 4);
        viewIdsMap.put(R.id.tv_incident_type, 5);
        viewIdsMap.put(R.id.tv_incident_pt, 6);
        viewIdsMap.put(R.id.tv_area, 7);
        viewIdsMap.put(R.id.tv_incident_genre, 8);
        viewIdsMap.put(R.id.tv_incident_time, 9);
        viewIdsMap.put(R.id.tv_time_limit, 10);
        viewIdsMap.put(R.id.tv_state, 11);
        viewIdsMap.put(R.id.tv_incident_content, 12);
        viewIdsMap.put(R.id.tv_name, 13);
        viewIdsMap.put(R.id.tv_information, 14);
        viewIdsMap.put(R.id.tv_complete_time, 15);
        viewIdsMap.put(R.id.ll_handle, 16);
        viewIdsMap.put(R.id.bt_update, 17);
        viewIdsMap.put(R.id.bt_check, 18);
    }

    public IncidentDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The third argument is the number of observable field slots the base class allocates for
        // this binding.
        super(bindingComponent, view, 1);
        // mapBindings walks the view tree once and returns 19 entries filled from the include
        // description and viewIdsMap; each cast below relies on its slot holding the view type its
        // field declares.
        Object[] bindings = mapBindings(bindingComponent, view, 19, includedLayouts, viewIdsMap);
        this.areaText = (TextView) bindings[7];
        this.checkButton = (Button) bindings[18];
        this.completeTimeText = (TextView) bindings[15];
        this.incidentContentText = (TextView) bindings[12];
        this.incidentGenreText = (TextView) bindings[8];
        this.incidentNumText = (TextView) bindings[4];
        this.incidentPtText = (TextView) bindings[6];
        this.incidentTimeText = (TextView) bindings[9];
        this.incidentTypeText = (TextView) bindings[5];
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Makes this binding the include's container, so rebind requests from the title bar are
        // routed through the parent.
        setContainedBinding(this.includeTitleBar);
        this.informationText = (TextView) bindings[14];
        this.llHandle = (LinearLayout) bindings[16];
        this.nameText = (TextView) bindings[13];
        this.planTimeText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        this.stateText = (TextView) bindings[11];
        this.timeLimitText = (TextView) bindings[10];
        this.titleText = (TextView) bindings[2];
        this.updateButton = (Button) bindings[17];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Runs after every field is assigned because invalidateAll dereferences includeTitleBar;
        // it marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 sets a single bit; any non-zero value makes hasPendingBindings report true. Trace:
            // the field starts at -1, this sets 2, and executeBindings sets 0.
            this.mDirtyFlags = 2;
        }
        // A full invalidation covers the included title bar as well as this binding.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean, so the answer falls to the include: a pending title bar
        // binding makes the whole screen pending.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means an invalidateAll that arrives after this
            // block sets the flag again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Apart from resetting the flags, the only work is running the include's pending bindings.
        executeBindingsOn(this.includeTitleBar);
    }
}
