/*
 * Holds the footer row of the upload list; the constructor looks up its one text view once so
 * binding code can reach it without searching the view again.
 */
package tw.pelrolio.android.adapter.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        footerText = (TextView) itemView.findViewById(R.id.v_footer);
    }
}
