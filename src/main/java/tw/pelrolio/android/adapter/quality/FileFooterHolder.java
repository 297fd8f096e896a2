/*
 * Holds the footer row of the file list, looking up the R.id.v_footer TextView once at
 * construction so binding code can reach it directly.
 */
package tw.pelrolio.android.adapter.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FileFooterHolder extends RecyclerView.ViewHolder {

    public TextView footerText;

    public FileFooterHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        footerText = (TextView) itemView.findViewById(R.id.v_footer);
    }
}
