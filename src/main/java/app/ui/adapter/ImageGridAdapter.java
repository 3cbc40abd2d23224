/*
 * Shows a grid of image paths loaded with Glide, optionally followed by an add tile, and sends
 * every click in the grid and its full-screen viewer to this adapter's single onClick.
 * getItemCount and getItemViewType together decide whether the last slot is the add tile, based on
 * showAddButton and maxImageCount. Taps on an image open a full-screen PhotoView dialog. Taps on
 * the add tile or a delete icon go to the OnImageActionListener, which is left to change
 * imagePaths.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.my.netgroup.R;
import com.my.netgroup.common.util.ImageGlideUtil;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_ADD as an image.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 2;
    /** 最大图片数 */
    public int maxImageCount = 5;
    /** 网络图片集合 */
    public List<String> imagePaths;
    public Context context;
    public OnImageActionListener itemClickListener;
    public LayoutInflater inflater;
    /** 是否展示添加按钮 */
    public boolean showAddButton = false;
    public PhotoView photoView;
    public Dialog photoDialog; // 显示网络图片弹框


    public ImageGridAdapter(Context mContext, List<String> imagePaths, boolean showAdd) {
        inflater = LayoutInflater.from(mContext);
        this.imagePaths = imagePaths;
        showAddButton = showAdd;
        this.context = mContext;
    }

    /**
     * 九宫格视图持有者
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /** 图片 */
        public ImageView thumbnail;
        /** 删除按钮 */
        public ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_img);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }


    public class AddImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;

        /**
         * Reuses the image item's view ids but hides the delete icon and shows a fixed add icon,
         * so its look is set once at creation rather than on each bind.
         */
        public AddImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_img);
            deleteButton = itemView.findViewById(R.id.iv_del);
            // 不显示删除按钮
            deleteButton.setVisibility(View.GONE);
            thumbnail.setImageResource(R.mipmap.icon_add_imgs);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ADD) {
            holder = new AddImageViewHolder(inflater.inflate(R.layout.item_add_image_new2, parent, false));
        } else {
            holder = new ImageViewHolder(inflater.inflate(R.layout.item_show_image_new, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /* 展示图片数据 */
        if (holder instanceof ImageViewHolder) {
            setImage((ImageViewHolder) holder, position);
        }
        /* 展示末尾添加按钮 */
        if (holder instanceof AddImageViewHolder) {
            setAddImage((AddImageViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile takes the slot just past the last image, and only while there is room.
        // Example: 3 paths with maxImageCount 5 and showAddButton true make positions 0 to 2
        // images and position 3 TYPE_ADD; with 5 paths no slot qualifies.
        if (showAddButton && imagePaths.size() < maxImageCount && imagePaths.size() == position) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile only while showAddButton is on and fewer than
        // maxImageCount paths exist, matching getItemViewType: 3 paths give 4 items, 5 paths give
        // 5.
        return showAddButton && imagePaths.size() < maxImageCount ? imagePaths == null ? 1 : imagePaths.size() + 1 : imagePaths == null ? 1 : imagePaths.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive from item views registered in setAddImage and setImage and from the
        // viewer's back arrow, and each case matches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_add_layout:
                if (itemClickListener == null) return;
                itemClickListener.onAddClick();
                break;
            case R.id.iv_del:
                if (itemClickListener == null) return;
                // The tag is the path set in setImage. Every index whose path equals it is
                // reported, so duplicate paths give one onDeleteClick per match, and the list
                // itself is left for the listener to change.
                String tagFlag = (String) view.getTag();
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (imagePaths.get(i).equals(tagFlag)) {
                        itemClickListener.onDeleteClick(i);
                    }
                }
                break;
            case R.id.rl_image_layout:
                // 展示网络图片
                String url = (String) view.getTag();
                // The dialog and its views are built once and kept for later taps, so only the
                // image loaded into photoView changes between openings.
                if (photoDialog == null) {
                    photoDialog = new Dialog(context, R.style.Dialog_Fullscreen);
                    View viewerLayout = inflater.inflate(R.layout.dialog_photo_viewer, null);
                    photoView = viewerLayout.findViewById(R.id.photo_show);
                    ImageView back = viewerLayout.findViewById(R.id.iv_back_photoviewer);
                    // The back arrow routes into this onClick, which closes the viewer.
                    back.setOnClickListener(this);
                    viewerLayout.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels));
                    photoDialog.setContentView(viewerLayout);
                    photoDialog.getWindow().setGravity(Gravity.RIGHT);
                    photoDialog.getWindow().setWindowAnimations(R.style.rightDialog_Animation);
                }
                /** 加载网络图片 */
                ImageGlideUtil.instance(context).loadCamera(url, photoView);
                photoDialog.show();
                break;
            case R.id.iv_back_photoviewer:
                // Reached only after the dialog was built, because the back arrow gets this
                // listener only inside that setup.
                photoDialog.dismiss();
                break;

            default:
                break;
        }
    }


    /**
     * 添加末尾布局
     */
    private void setAddImage(AddImageViewHolder holder) {
        /* 添加按钮点击事件 */
        holder.itemView.setOnClickListener(this);
    }

    /**
     * 设置相关图片数据
     */
    private void setImage(ImageViewHolder holder, int position) {
        String path = imagePaths.get(position);
        Glide.with(context).load(path).into(holder.thumbnail);
        /* 添加图片视图点击事件 */
        holder.itemView.setOnClickListener(this);
        /* 标记当前相片路径 */
        holder.itemView.setTag(path);
        // Delete icons show only when the add tile is enabled. Both branches set visibility
        // because recycled holders keep their last state.
        if (showAddButton) {
            // 显示删除按钮
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(this);
            holder.deleteButton.setTag(path);
        } else {
            // 不显示删除按钮
            holder.deleteButton.setVisibility(View.GONE);
        }

    }


    /**
     * 设置图片监听事件
     */
    public void setOnItemClickListener(OnImageActionListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnImageActionListener {
        /**
         * 点击添加
         */
        void onAddClick();

        /**
         * 点击删除
         *
         * @param position 删除位置
         */
        void onDeleteClick(int position);
    }
}
