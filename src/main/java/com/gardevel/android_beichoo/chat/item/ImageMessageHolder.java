/*
 * Renders an image chat message as a thumbnail sized to the screen and opens a full-screen viewer
 * when the thumbnail is tapped. bindContent stores the message and calls loadImageAttachment. That
 * method uses a local file if one exists. Otherwise it shows a placeholder, registers the view in
 * the shared ChatRoomAdapter.imageViews map under the message uuid, and asks the SDK to download
 * the file. The view tag, null or "NO", records whether a file was available. onClick reads that
 * tag to decide between retrying the load and opening the viewer.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.ChatRoomAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationImgInfoActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ImageMessageHolder extends MessageViewHolder implements View.OnClickListener {

    /**
     * Set on every bind and read by onClick, so a tap always acts on the message most recently
     * bound to this reused holder.
     */
    private IMMessage boundMessage;

    public ImageMessageHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView, activity, userInfo);
    }

    @Override
    protected View createContentView() {
        ImageView contentImage = new ImageView(activity);
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener sits on the image itself, so only taps on the thumbnail reach onClick.
        contentImage.setOnClickListener(this);
        return contentImage;
    }

    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(boolean isSend) {
        // Sent images use the right-aligned params and received images the left-aligned ones.
        if (isSend){
            return rightLayoutParams;
        }else{
            return leftLayoutParams;
        }
    }

    @Override
    protected void bindContent(IMMessage message, boolean isSend) {
        boundMessage = message;
        loadImageAttachment(message, (ImageView) contentView, activity);
    }

    /**
     * Tries the thumbnail path first, then the full path, then a placeholder plus a download. The
     * attachment must be an ImageAttachment, because the cast would fail for any other type. The
     * same ImageView passed in is returned in every branch.
     */
    static public ImageView loadImageAttachment(IMMessage message, ImageView thumbImage,
                                                Context context) {
        FileAttachment attachment = (ImageAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumb = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumb)) {
            loadThumbnailImage(thumb, context, message, thumbImage);
            // A null tag tells onClick that a file was available, so a tap opens the viewer
            // instead of retrying the load.
            thumbImage.setTag(null);
            return thumbImage;
        } else if (!TextUtils.isEmpty(path)) {  //作为备用
            loadThumbnailImage(path, context, message, thumbImage);
            thumbImage.setTag(null);
            return thumbImage;
        } else {
            // 尚无本地文件：标记为未加载，并登记等待下载完成
            thumbImage.setTag("NO");
            // The map is static and shared by all holders, keyed by message uuid, so a view
            // waiting for a download can be found when the download finishes.
            HashMap<String, ImageView> map = ChatRoomAdapter.imageViews;
            String uuid = message.getUuid();

            // A reused view may still be registered under an earlier message's uuid. That entry is
            // removed so a late download for the old message cannot draw into this view. The loop
            // stops at the first key that maps to this view.
            if (map.containsValue(thumbImage)) {
                Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (map.get(next).equals(thumbImage)) {
                        if (next != null && !next.equals(uuid)) {
                            map.remove(next);
                        }
                        break;
                    }
                }
            }
            // If this uuid is already registered, its entry is replaced, so one uuid always maps
            // to a single view.
            map.put(uuid, thumbImage);

            // A null path shows the failure drawable, with its size taken from the attachment's
            // stored width and height.
            loadThumbnailImage(null, context, message, thumbImage);
            AttachStatusEnum attachStatus = message.getAttachStatus();
            // A download starts only for the transferred or default status. Any other status
            // leaves the download untouched.
            if (attachStatus == AttachStatusEnum.transferred || attachStatus ==
                    AttachStatusEnum.def) {
                downloadFile(message);
            }
            return thumbImage;
        }


    }

    /**
     * The display size comes from the file's decoded bounds when a path is given. Without a path,
     * it comes from the width and height stored on image or video attachments. Other message types
     * keep their current layout params.
     */
    static public void loadThumbnailImage(String thumb, Context context, IMMessage message,
                                          ImageView thumbImage) {
        int[] bounds = null;
        if (thumb != null) {
            // For a missing file, decodeBound returns {0, 0} rather than null. The attachment
            // sizes are then skipped and getThumbnailDisplaySize falls back to its minimum square.
            bounds = decodeBound(new File(thumb));
        }
        if (bounds == null) {
            // update thumb size
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                bounds = new int[]{
                        attachment.getWidth(),
                        attachment.getHeight()
                };
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                bounds = new int[]{
                        attachment.getWidth(),
                        attachment.getHeight()
                };
            }
        }
        if (bounds != null) {
            int displaySizes[] = getThumbnailDisplaySize(bounds[0], bounds[1]);
            // Replaces the view's layout params with the computed thumbnail size.
            thumbImage.setLayoutParams(new FrameLayout.LayoutParams(displaySizes[0], displaySizes[1]));
        }

        if (thumb == null) {

            thumbImage.setImageResource(R.drawable.chat_picture_fail);
        } else {
            // Glide loads the local file without a fade-in and shows the failure drawable if
            // decoding fails.
            Glide.with(context).load(thumb).dontAnimate().error(R.drawable.chat_picture_fail).into(thumbImage);
        }
    }

    /**
     * Only file-based attachments are handed to the SDK download. Other attachments are ignored.
     */
    protected static void downloadFile(IMMessage message) {
        if (message.getAttachment() != null && (message.getAttachment() instanceof FileAttachment)) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the image header, so no pixel memory is
     * allocated. The finally block closes the stream on every path.
     */
    static public int[] decodeBound(File file) {
        FileInputStream fis = null;
        try {
            try {
                fis = new FileInputStream(file);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(fis, null, bounds);
                return new int[]{bounds.outWidth, bounds.outHeight};
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return new int[]{0, 0};
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the aspect ratio unless a limit forces otherwise. For screenWidth 640 the long side
     * is at most 330 and the short side at least 152. A 100x400 image scales by 1.52 to 152x608,
     * and the long side is then capped to 152x330. A 1000x500 image scales to 330x165. A
     * non-positive size gives a 152x152 square.
     */
    static public int[] getThumbnailDisplaySize(float contentWidth, float contentHeight) {
        float outputWidth = 0;
        float outputHeight = 0;
        // 长边上限与短边下限按 screenWidth 的固定比例计算
        float maxLongSide = (int) (0.515625 * MyApplication.screenWidth);
        float minShortSide = (int) (0.2375 * MyApplication.screenWidth);
        if (contentWidth <= 0 || contentHeight <= 0) {
            outputWidth = minShortSide;
            outputHeight = minShortSide;
        } else {
            // Equal sides count as the height-longer case. The result is the same either way
            // because both sides match.
            boolean widthLessThanHeight = contentWidth <= contentHeight;
            float bigPart;
            float smallPart;
            if (widthLessThanHeight) {
                bigPart = contentHeight;
                smallPart = contentWidth;
            } else {
                bigPart = contentWidth;
                smallPart = contentHeight;
            }

            // The short side is checked first, and either branch can also apply the other limit.
            // With screenWidth 640, 2000x800 takes the second branch. The ratio is 330/2000 =
            // 0.165, which would give 800 a short side of 132. That is below 152, so the result is
            // 330x152.
            if (smallPart < minShortSide) {
                float expandRatio = minShortSide / smallPart;
                if (bigPart * expandRatio > maxLongSide) {
                    bigPart = maxLongSide;
                } else {
                    bigPart = bigPart * expandRatio;
                }
                smallPart = minShortSide;
            } else if (bigPart > maxLongSide) {
                float expandRatio = maxLongSide / bigPart;
                if (smallPart * expandRatio < minShortSide) {
                    smallPart = minShortSide;
                } else {
                    smallPart = smallPart * expandRatio;
                }
                bigPart = maxLongSide;
            }

            if (widthLessThanHeight) {
                outputWidth = smallPart;
                outputHeight = bigPart;
            } else {
                outputWidth = bigPart;
                outputHeight = smallPart;
            }
        }
        // The float sizes are truncated to int pixels.
        return new int[]{(int) outputWidth, (int) outputHeight};
    }


    @Override
    public void onClick(View v) {
        // A placeholder view that is no longer registered for a download is retried on tap, in
        // case the file has arrived since the last bind.
        if ("NO".equals(v.getTag()) && !ChatRoomAdapter.imageViews.containsValue(v)) {
            loadImageAttachment(boundMessage, (ImageView) v, activity);
        } else {
            // The viewer prefers the full image path and falls back to the thumbnail path when the
            // full path is null.
            FileAttachment attachment = (ImageAttachment) boundMessage.getAttachment();
            String path = attachment.getPath();
            String thumbPath = attachment.getThumbPath();

            Intent intent = new Intent(activity, CompanyInformationImgInfoActivity.class);
            List<CompanyInformationImgBean> list = new ArrayList<>();
            CompanyInformationImgBean bean = new CompanyInformationImgBean();

            if (path != null) {
                bean.setImgUrl(path);
            } else {
                bean.setImgUrl(thumbPath);
            }
            list.add(bean);
            // The list goes as a Parcelable ArrayList under the key "imgs", as the viewer reads it.
            intent.putParcelableArrayListExtra("imgs", (ArrayList) list);
            activity.startActivity(intent);
        }
    }
}
