/*
 * Holds the footer row's text view, looked up once in the constructor; DownloadExpandableAdapter
 * binds nothing into it.
 */
package tw.pelrolio.android.adapter.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        footerText = (TextView) itemView.findViewById(R.id.v_footer);
    }
}
