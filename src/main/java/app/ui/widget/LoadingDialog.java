/*
 * Shows a modal dialog holding an animated loading GIF. The layout is inflated and the GIF loaded
 * only when onCreate runs, so loadingImage stays null until the dialog is first shown.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.my.netgroup.common.R;

public class LoadingDialog extends Dialog {

    public Context context;
    public ImageView loadingImage;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_background);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_background_layout, null);
        loadingImage = view.findViewById(R.id.img);
        // asGif() makes Glide play the resource as an animation rather than a single still frame.
        Glide.with(context).asGif().load(R.mipmap.gif_loading).into(loadingImage);
        setContentView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
