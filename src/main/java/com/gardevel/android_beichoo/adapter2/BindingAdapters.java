/*
 * Static data binding adapters that let layout XML attributes drive image loading, click
 * navigation and text formatting. Image adapters pass a URL, byte array or resource to Glide, with
 * placeholder and error drawables and an optional circle or rounded-corner transformation. Two
 * company-image adapters instead load a Bitmap into a custom target and set the view's layout
 * params themselves, using the screen size read from MyApplication. Text adapters turn raw values
 * (epoch milliseconds, degree codes, salary numbers, work years) into display strings. Several
 * methods share an attribute name and differ only in view type, value type or extra attributes,
 * and the binding framework picks among them.
 */
package com.gardevel.android_beichoo.adapter2;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.base.CircleTransformation;
import com.gardevel.android_beichoo.base.RoundedCornersTransformation;
import com.gardevel.android_beichoo.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingAdapters {
    /**
     * Used when only "image" is set. The URL loads with no placeholder, so the view keeps what it
     * showed until the load ends, and personal_photo_default is shown on error.
     */
    @BindingAdapter("image")
    public static void imageGlide(ImageView imageView, String url) {
        // Logs the view on every bind, so it fires again each time the binding is re-evaluated,
        // such as when a reused list row gets new data.
        Log.i("BindingAdapter", "imageLoader: diaoyongle:" + imageView);
        Glide.with(imageView.getContext())
                .load(url)

                .error(R.drawable.personal_photo_default)
                .into(imageView);
    }

    /**
     * The binding framework picks this overload over imageGlide when the layout also sets "error".
     * Only the error drawable differs, and it comes from the layout.
     */
    @BindingAdapter({"image", "error"})
    public static void imageGlideWithError(final ImageView imageView, String url, Drawable error) {
        Log.i("BindingAdapter", "imageLoader: diaoyongle:" + imageView);
        Glide.with(imageView.getContext())
                .load(url)
                .error(error)
                .into(imageView);
    }

    /*自定义activity跳转*/
    @BindingAdapter({"skipTarget"})
    public static void skipActivity(final View target, final String activity) {
        // The class name is resolved only when the view is clicked, not at bind time, so a bad
        // name shows up as the toast below rather than as a binding error. Each bind replaces any
        // click listener already on the view.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Class.forName needs a fully qualified name, so the attribute must hold the
                    // package plus class, not the simple class name.
                    Intent intent = new Intent(target.getContext(), Class.forName(activity));
                    target.getContext().startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(target.getContext(), "没有找到目标Activity", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /*自定义activity跳转*/
    @BindingAdapter({"skipTarget", "skipType", "skipBean"})
    public static void skipActivity(final View target, final String activity, final String bind_key, final Parcelable bindTarget) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(target.getContext(), Class.forName(activity));
                    // The extra is added only when both key and bean are present. Otherwise the
                    // target starts with a plain intent, just as in the single-attribute overload.
                    if(!TextUtils.isEmpty(bind_key) && bindTarget != null) {
                        intent.putExtra(bind_key, bindTarget);
                    }
                    target.getContext().startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(target.getContext(), "没有找到目标Activity", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Chosen when android:src is bound to a String with no other image attributes; setImageUrl
     * handles int values. The result is a circular avatar, and personal_photo_default is used as
     * both placeholder and error. DiskCacheStrategy.RESULT caches the transformed output.
     */
    @BindingAdapter("android:src")
    public static void setCircleImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.personal_photo_default)
                .error(R.drawable.personal_photo_default)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                .into(imageView);
    }

    /**
     * Same circular load as the overload above, except that the placeholder and error image come
     * from the resource id in default_id.
     */
    @BindingAdapter({"android:src", "default_id"})
    public static void setCircleImageUrl(ImageView imageView, String url, int defaultId) {
        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .placeholder(defaultId)
                .error(defaultId)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                .into(imageView);
    }

    /**
     * Rounded-corner variant. The radius value goes through DensityUtils.dp2px with the view's
     * context before it reaches RoundedCornersTransformation, and icon_square_default_photo is
     * used as both placeholder and error.
     */
    @BindingAdapter({"android:src", "radius"})
    public static void setSquareImageUrl(ImageView imageView, String url, int radius) {
        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.icon_square_default_photo)
                .error(R.drawable.icon_square_default_photo)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(),
                        DensityUtils.dp2px(imageView.getContext(), radius))})
                .into(imageView);
    }
@BindingAdapter({"companyBigImgSrc"})
public static void setCompanyBigImageUrl(final ImageView imageView, String url) {
    // Loads as a Bitmap into a SimpleTarget, so Glide does not place or size the image;
    // onResourceReady reads the pixel size and sets the layout params itself.
    Glide.with(imageView.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // chat_picture_fail is shown while loading in place of the placeholder argument. Only
            // the start and ready callbacks are handled here.
            imageView.setImageResource(R.drawable.chat_picture_fail);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super  Bitmap> glideAnimation) {
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // FIT_XY stretches the bitmap to exactly the size computed below, so the view's
            // dimensions alone decide how the image looks.
            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // The params are changed in place, so the view must already have layout params from
            // its parent layout.
            android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Width is checked against screenWidth and height against screenHeight. An axis
            // within its bound keeps the bitmap's pixel size; an axis over it becomes
            // MATCH_PARENT.
            if (imageWidth <= MyApplication.screenWidth && imageHeight <= MyApplication.screenHeight) {
                //原始大小
                params.width = imageWidth;
                params.height = imageHeight;
            } else if (imageWidth <= MyApplication.screenWidth && imageHeight > MyApplication.screenHeight) {
                //适应高
                int vwidth = imageWidth;
                // For example, on a 1080x1920 screen an 800x2500 bitmap gets width 800 and a
                // height of MATCH_PARENT.
                int vheight = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = vwidth;
                params.height = vheight;
            } else if (imageWidth > MyApplication.screenWidth && imageHeight <= MyApplication.screenHeight) {
                //适应宽
                int vwidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                int vheight = imageHeight;
                params.width = vwidth;
                params.height = vheight;
            } else {
                //适应宽
                int vwidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                // Both axes are too big here, so the width fills the parent and the height scales
                // to match. On a 1080x1920 screen, a 2160x3840 bitmap gives a scale of 0.5 and a
                // height of 1920 plus the top and bottom padding.
                float scale = (float) MyApplication.screenWidth / (float) imageWidth;
                int vheight = Math.round(imageHeight * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                params.width = vwidth;
                params.height = vheight;
            }

            // New params are applied before the bitmap, so the bitmap is drawn into a view already
            // set to the computed size.
            imageView.setLayoutParams(params);
            imageView.setImageBitmap(bitmap);
        }
    });
}


   @BindingAdapter({"companySmallSrc"})
    public static void setCompanySmallImageUrl(final ImageView imageView, String url) {
        // Uses the same custom-target pattern and loading placeholder as the big-image adapter,
        // but does not read the bitmap's size.
        Glide.with(imageView.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                imageView.setImageResource(R.drawable.chat_picture_fail);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super  Bitmap> glideAnimation) {
                android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Integer math, multiplying before dividing. A screenWidth of 1080 gives 660,
                // and a screenHeight of 1920 gives 468. The size never depends on the bitmap.
                int width = MyApplication.screenWidth * 330 / 540;
                int height = MyApplication.screenHeight * 234 / 960;
                params.width = width;
                params.height = height;

                imageView.setLayoutParams(params);
                imageView.setImageBitmap(bitmap);
            }
        });
    }




    /**
     * Rectangular, center-cropped company image with no shape transformation. chat_picture_fail is
     * used as both placeholder and error.
     */
    @BindingAdapter({"companysrc"})
    public static void setCompanyImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.chat_picture_fail)
                .error(R.drawable.chat_picture_fail)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .into(imageView);
    }




    /**
     * Combines default_id and radius. Unlike the other android:src overloads it does not call
     * dontAnimate, so Glide's default load animation stays on.
     */
    @BindingAdapter({"android:src", "default_id", "radius"})
    public static void setSrcDefault(ImageView imageView, String url, int defaultId, int radiusDp) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(defaultId)
                .error(defaultId)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(), DensityUtils.dp2px(imageView.getContext(), radiusDp))})
                .into(imageView);
    }

    @BindingAdapter("android:src")
    public static void setImageUrl(ImageView imageView, int resId) {
        // Chosen when android:src is bound to an int, so a resource id is set directly without
        // Glide.
        imageView.setImageResource(resId);
    }

    @BindingAdapter("sex")
    public static void setSexImage(ImageView imageView, String sex) {
        // An empty or null value leaves the current image. "男" (male) and any unrecognised value
        // get the male icon, and only "女" (female) gets the female icon.
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "男":
                    imageView.setImageResource(R.drawable.icon_male);
                    break;
                case "女":
                    imageView.setImageResource(R.drawable.icon_female);
                    break;
                default:
                    imageView.setImageResource(R.drawable.icon_male);
                    break;
            }
        }
    }


    @BindingAdapter("sex")
    public static void setSexBackground(LinearLayout linearLayout, String sex) {
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "男":
                    linearLayout.setBackgroundResource(R.drawable.sex_blue_rectangle);
                    break;
                case "女":
                    linearLayout.setBackgroundResource(R.drawable.sex_red_rectangle);
                    break;
                default:
                    linearLayout.setBackgroundResource(R.drawable.sex_blue_rectangle);
                    break;
            }
        }
    }

    @BindingAdapter("time")
    public static void convertAge(TextView tv, String time) {
        // The time must be epoch milliseconds written as a decimal string; any other text makes
        // Long.parseLong throw.
        if (TextUtils.isEmpty(time)) {
            return;
        }
        Date birthdayDate = new Date(Long.parseLong(time));
        Date nowDate = new Date();
        // Calendar-year difference plus one, with the month ignored. Years that differ by 30
        // display as 31, whatever the months are.
        long age = nowDate.getYear() - birthdayDate.getYear() + 1;
        // Formats in the default time zone, so the text reads "yyyy.MM  (N岁)", where N is the age
        // above.
        String birthdayDateStr = new SimpleDateFormat("yyyy.MM").format(birthdayDate);
        String showAge = birthdayDateStr + "  (" + age + "岁)";
        tv.setText(showAge);
    }

    @BindingAdapter("long2time")
    public static void convertTime(TextView tv, long time) {
        // Shows only the 24-hour hour and minute in the default time zone; the date part is
        // dropped.
        Date date = new Date(time);
        String timeStr = new SimpleDateFormat("HH:mm").format(date);
        tv.setText(timeStr);
    }


    @BindingAdapter("age")
    public static void ageConvert(TextView tv, String age) {
        if (TextUtils.isEmpty(age)) {
            return;
        }
        // Reads the format written by convertAge: it keeps the text after the first "(" and drops
        // its last character, so "...  (31岁)" becomes "31岁". Input with no "(" has no second
        // element and throws.
        String[] splits = age.split("\\(");
        String showAge = splits[1];
        String result = showAge.substring(0, showAge.length() - 1);
        tv.setText(result);
    }

    @BindingAdapter("sex")
    public static void setSexChecked(RadioGroup radio_group, String sex) {
        // Finds the male or female RadioButton by id inside the group and checks it. Other values
        // leave the checked state unchanged. The group must contain those ids, or the lookup gives
        // null.
        if (!TextUtils.isEmpty(sex)) {
            switch (sex) {
                case "男":
                    RadioButton button = (RadioButton) radio_group.findViewById(R.id.male);
                    button.setChecked(true);
                    break;
                case "女":
                    RadioButton button2 = (RadioButton) radio_group.findViewById(R.id.female);
                    button2.setChecked(true);
                    break;
                default:

                    break;
            }
        }
    }

    @BindingAdapter("degree")
    public static void setDegree(TextView tv, String degree) {
        if (TextUtils.isEmpty(degree)) {
            return;
        }
        // Codes 10 to 13 map to 大专, 本科, 硕士 and 博士, "0" maps to 其他, and any other value shows 不限.
        // An empty value returns before this and leaves the text unchanged.
        switch (degree) {
            case "10":
                tv.setText("大专");
                break;
            case "11":
                tv.setText("本科");
                break;
            case "12":
                tv.setText("硕士");
                break;
            case "13":
                tv.setText("博士");
                break;
            case "0":
                tv.setText("其他");
                break;
            default:
                tv.setText("不限");
                break;
        }
    }

    @BindingAdapter("degree_from")
    public static void setDegreeFrom(TextView tv, String degree) {
        // Differs from setDegree in two cases: an empty value shows 不限 instead of leaving the
        // text, and an unknown value is shown as given instead of 不限.
        if (TextUtils.isEmpty(degree)) {
            tv.setText("不限");
            return;
        }
        switch (degree) {
            case "10":
                tv.setText("大专");
                break;
            case "11":
                tv.setText("本科");
                break;
            case "12":
                tv.setText("硕士");
                break;
            case "13":
                tv.setText("博士");
                break;
            case "0":
                tv.setText("其他");
                break;
            default:
                tv.setText(degree);
                break;
        }
    }


    @BindingAdapter("workYear")
    public static void setWorkYear(TextView tv, String workyear) {
        if (TextUtils.isEmpty(workyear)) {
            return;
        }

        // The digits-only branch: "0" shows 不限 and "3" shows "3年工作经验". "03" is not equal to "0",
        // so it shows "03年工作经验".
        if (workyear.matches("[0-9]+")) {
            switch (workyear) {
                case "0":
                    tv.setText("不限");
                    break;
                default:
                    tv.setText(workyear + "年工作经验");
                    break;
            }
        } else {
            // The non-numeric branch: "应届毕业" is shown unchanged, and any other text gets "工作经验"
            // appended, so "3-5年" becomes "3-5年工作经验".
            switch (workyear) {
                case "应届毕业":
                    tv.setText("应届毕业");
                    break;
                default:
                    tv.setText(workyear + "工作经验");
                    break;
            }

        }


    }


    @BindingAdapter({"salaryFrom", "salaryTo"})
    public static void convertSalary(TextView tv, String salaryFrom, String salaryTo) {
        // Both ends are normalised first, and an empty value or "0k" counts as missing. Both
        // missing gives 面议, only the upper end gives "Xk以下", and only the lower end gives "Xk以上".
        // For example, "8000" and "0" give "8k以上".
        salaryFrom = formatSalary(salaryFrom);
        salaryTo = formatSalary(salaryTo);

        if ((TextUtils.isEmpty(salaryFrom) || salaryFrom.equals("0k"))
                && (TextUtils.isEmpty(salaryTo) || salaryTo.equals("0k"))) {
            tv.setText("面议");
        } else if (TextUtils.isEmpty(salaryFrom) || salaryFrom.equals("0k")) {
            tv.setText(salaryTo + "以下");
        } else if (TextUtils.isEmpty(salaryTo) || salaryTo.equals("0k")) {
            tv.setText(salaryFrom + "以上");
        } else {
            tv.setText(salaryFrom + "-" + salaryTo);
        }
    }

    @NonNull
    private static String formatSalary(String salary) {
        if (salary == null) {
            salary = "";
        } else if (!TextUtils.isEmpty(salary) && !salary.contains("k")) {
            int drop = Integer.parseInt(salary) % 1000;
            int rise = drop / 100;
            int kSalary = Integer.parseInt(salary) / 1000;
            int result;
            // A hundreds digit of 5 or more rounds up to the next thousand. "15600" gives 16k,
            // "15499" gives 15k, "800" gives 1k and "0" gives "0k".
            if (rise > 4) {
                result = kSalary + 1;
            } else {
                result = kSalary;
            }

            salary = (result + "k");
        }
        return salary;
    }

    @BindingAdapter("imgSquare")
    public static void setSrcEnv(ImageView imageView, Object resObj) {
        // A String is loaded as a URL with the transformed result cached on disk. Any other value
        // is treated as bytes and not written to the disk cache. Both paths use a fixed radius of
        // 3 and no centerCrop.
        if (resObj instanceof  String) {
            String url = (String) resObj;

            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_square_default_photo)
                    .error(R.drawable.icon_square_default_photo)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(), DensityUtils.dp2px(imageView.getContext(), 3))})
                    .into(imageView);
        } else {
            // Every non-String value reaches this cast, so a value of any other type throws
            // ClassCastException.
            byte[] resByte = (byte[]) resObj;
            Glide.with(imageView.getContext())
                    .load(resByte)
                    .placeholder(R.drawable.icon_square_default_photo)
                    .error(R.drawable.icon_square_default_photo)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(), DensityUtils.dp2px(imageView.getContext(), 3))})
                    .into(imageView);
        }
    }




    @BindingAdapter(value = {"fString", "sString"})
    public static void showOrHide(TextView textView, String first, String second) {
        // Only visibility is set: the view is hidden when either string is empty, and its text is
        // left to other bindings.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }



   @BindingAdapter(value = {"textMaxLength", "content"})
    public static void setMaxText(TextView textView, int textMaxLength, String content) {
        // Newlines are removed before the length check. With a max of 5, "ab\ncdefg" becomes
        // "abcdefg" and then "abcde...". Null content leaves the text unchanged.
        if (content != null) {
            content = content.replace("\n", "");
            String comTitle = content.length() > textMaxLength ? (content.substring(0, textMaxLength) + "...") : content;
            textView.setText(comTitle);
        }
    }



    @BindingAdapter(value = {"channel", "area", "address"})
    public static void setAddress(TextView textView, String channel, String area, String address) {
        // The area is shown only when the channel equals the literal "beichoo_app"; any other
        // channel, including null, shows the address.
        if (!TextUtils.isEmpty(channel) && "beichoo_app".equals(channel)) {
            textView.setText(area);
        } else {
            textView.setText(address);
        }
    }

    @BindingAdapter("img")
    public static void setObjectImageUrl(ImageView imageView, Object o) {
        // Handles a String URL, a byte array, or anything else, including null. The last case
        // loads the default drawable through the same circle transform, so the view shows a round
        // image in every case.
        if (o instanceof String) {
            String url = (String) o;
            Glide.with(imageView.getContext())
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.personal_photo_default)
                    .error(R.drawable.personal_photo_default)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                    .into(imageView);
        } else if (o instanceof byte[]) {
            byte[] bytes = (byte[]) o;
            Glide.with(imageView.getContext())
                    .load(bytes)
                    .dontAnimate()
                    .placeholder(R.drawable.personal_photo_default)
                    .error(R.drawable.personal_photo_default)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(R.drawable.personal_photo_default)
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                    .into(imageView);
        }
    }

    @BindingAdapter({"img", "radius"})
    public static void setObjectSquareImageUrl(ImageView imageView, Object o, int radius) {

        // Rounded-corner counterpart of setObjectImageUrl. It uses icon_square_default_photo as
        // the fallback and the same dp2px-converted radius on all three paths.
        if (o instanceof String) {
            String url = (String) o;
            Glide.with(imageView.getContext())
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_square_default_photo)
                    .error(R.drawable.icon_square_default_photo)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(),
                            DensityUtils.dp2px(imageView.getContext(), radius))})
                    .into(imageView);
        } else if (o instanceof byte[]) {
            byte[] bytes = (byte[]) o;
            Glide.with(imageView.getContext())
                    .load(bytes)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_square_default_photo)
                    .error(R.drawable.icon_square_default_photo)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(),
                            DensityUtils.dp2px(imageView.getContext(), radius))})
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(R.drawable.icon_square_default_photo)
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(),
                            DensityUtils.dp2px(imageView.getContext(), radius))})
                    .into(imageView);
        }


    }

}
