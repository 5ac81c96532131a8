/*
 * Company profile editor. A CompanyInfoViewModel bound to the layout holds a CompanyInfoBean.
 * onActivityResult folds each child screen's answer into that bean and sends the changed fields
 * through the model's CompanyApi. Results are told apart by result code: 2 is the introduction, 8
 * the welfare tags, 11 the address and coordinates, and 13 the industry. Picked logo and
 * environment photos are then checked through ImageUtils on the same call. Leaving through back or
 * goBack syncs the photo descriptions and returns the name and industry with result code 19.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.MeMycompanyActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.CompanyInfoBean;
import com.gardevel.android_beichoo.request.CompanyApi;
import com.gardevel.android_beichoo.utils.ImageUtils;
import com.gardevel.android_beichoo.viewmodel.CompanyInfoViewModel;
import com.gardevel.android_beichoo.viewmodel.PicDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料
 */

public class MyCompanyActivity extends BaseActivity {

    private MeMycompanyActivityBinding binding;
    private CompanyInfoViewModel model;
    /**
     * Taken from the model in onCreate, so result handling reuses the model's own CompanyApi
     * rather than creating its own.
     */
    private CompanyApi companyApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.me_mycompany_activity);


        model = new CompanyInfoViewModel(this);
        binding.setMycompany(model);
        companyApi = model.getMyCompanyModel();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bean is fetched once. Each case changes it in place and then passes it back through
        // setCompanyBean.
        CompanyInfoBean companyInfoBean = model.getCompanyBean();
        switch (resultCode) {
            case 2:
                // Code 2 is what EditInformationActivity returns for types with no code of their
                // own, including company_introduce. A null text leaves the introduction unchanged.
                String discription = data.getStringExtra("information");
                if (discription != null) {
                    companyInfoBean.setIntroduce(discription);
                    model.setCompanyBean(companyInfoBean);
                    companyApi.modCompanyInfo("introduce", companyInfoBean.getIntroduce());
                }
                break;
            case 8:

                ArrayList<String> welfareTags = data.getStringArrayListExtra("tagList");
                if (welfareTags != null) {
                    // Tags are joined with single spaces and no trailing space, so [A, B, C]
                    // becomes "A B C" and an empty list becomes an empty string.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < welfareTags.size(); i++) {
                        if (i != welfareTags.size() - 1) {
                            sb.append(welfareTags.get(i) + " ");
                        } else {
                            sb.append(welfareTags.get(i));
                        }
                    }
                    model.getCompanyBean().setWelfare(sb.toString());
                    ArrayList<String> welfare = model.getWelfare();
                    // The model's own welfare list is cleared and refilled in place, then the tag
                    // adapter is notified, so the adapter keeps the same list object with new
                    // contents.
                    if (welfare != null) {
                        welfare.clear();
                        welfare.addAll(welfareTags);
                        model.notifyPropertyChanged(165);
                        model.getTagAdapter().notifyDataSetChanged();
                        model.setCompanyBean(model.getCompanyBean());
                    }
                }

                break;
            case 11:
                Bundle bundle = data.getExtras();
                // The address is a dot-separated path. Part 0 goes to company_province and part 2
                // to company_area. The stored address joins parts 1 and 2, plus part 3 when
                // present. For example, "P.C.D.S" gives province P, area D and address CDS, while
                // "P.C.D" gives address CD.
                String address = bundle.getString("address");

                if (!TextUtils.isEmpty(address)) {
                    double longitude = bundle.getDouble("longitude");
                    double latitude = bundle.getDouble("latitude");

                    // Coordinates are read only when an address is present, and are sent in their
                    // decimal string form.
                    companyApi.modCompanyInfo("latitude", "" + latitude);
                    companyApi.modCompanyInfo("longitude", "" + longitude);
                    String[] split = address.split("\\.");
                    companyApi.modCompanyInfo("company_province", split[0]);
                    companyApi.modCompanyInfo("company_area", split[2]);

                    if (split.length >= 4) {
                        companyApi.modCompanyInfo("address", split[1] + split[2] + split[3]);
                        companyInfoBean.setAddress(split[1] + split[2] + split[3]);
                    } else {
                        companyApi.modCompanyInfo("address", split[1] + split[2]);
                        companyInfoBean.setAddress(split[1] + split[2]);
                    }
                    model.setCompanyBean(companyInfoBean);
                }

                break;
            case 13:
                String industry = data.getStringExtra("industry");
                // The industry is changed only in the local bean; no CompanyApi call is made for
                // it.
                companyInfoBean.setIndustry(industry);
                model.setCompanyBean(companyInfoBean);
                break;
        }

        // The first returned image becomes the shown logo, and the whole list is uploaded.
        List<byte[]> pictures = ImageUtils.receiveImage(this, requestCode, resultCode, data, 600, 600);
        // These image checks run after the switch for every result, whatever the result code was.
        if (pictures != null) {
            model.getMyCompanyModel().modCompanyLogo(pictures);
            model.setLogo(pictures.get(0));
        }

        List<byte[]> multiPhotos = ImageUtils.receiveMulitPhotos(this, requestCode, resultCode, data);
        // Each new photo is appended to the shown list with an empty description, and the adapter
        // is refreshed if one exists. The photos are then uploaded together with the list returned
        // by getEnvArrCopy.
        if (multiPhotos != null) {
            List<PicDescription> envArr = model.getEnvArr();
            for (byte[] multiPhoto : multiPhotos) {
                envArr.add(new PicDescription(multiPhoto, ""));
                model.setEnvArr(envArr);
            }
            if (model.getEnvAdapter() != null) {
                model.getEnvAdapter().notifyDataSetChanged();
            }
            model.getMyCompanyModel().addCompanyEnv(multiPhotos, model.getEnvArrCopy());
        }
    }

    @NonNull
    private ArrayList<String> splitTags(String attributes) {
        ArrayList<String> tagList;
        if (TextUtils.isEmpty(attributes)) {
            tagList = null;
        } else {
            String[] split = attributes.split(" ");
            tagList = new ArrayList<>();
            for (String aSplit : split) {
                tagList.add(aSplit);
            }
        }
        return tagList;
    }

    @Override
    public void onBackPressed() {
        // setResult has to run before the base class finishes the activity, or the caller would
        // not receive the result.
        syncEnvAndSetResult();
        super.onBackPressed();
    }

    @Override
    protected void goBack() {
        syncEnvAndSetResult();
        super.goBack();
    }

    /**
     * Writes each shown photo's description into index 1 of the entry at the same position in the
     * env copy, then sends that list with modCompanyEnv. If the two lists differ in size, nothing
     * is synced. The result with the name and industry is set in either case.
     */
    private void syncEnvAndSetResult() {
        String industry = model.getCompanyBean().getIndustry();
        List<List<String>> envArrCopy = model.getEnvArrCopy();
        List<PicDescription> envArr = model.getEnvArr();

        if (envArr.size() == envArrCopy.size()) {
            for (int i = 0; i < envArr.size(); i++) {
                envArrCopy.get(i).set(1, envArr.get(i).getDes());
            }

            CompanyApi companyApi = new CompanyApi(this);
            companyApi.modCompanyEnv(envArrCopy);
        }

        Intent intent = new Intent();
        intent.putExtra("name", model.getCompanyBean().getName());
        intent.putExtra("industry", industry);
        setResult(19, intent);
    }
}
