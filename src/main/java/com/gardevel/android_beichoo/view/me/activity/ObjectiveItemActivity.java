/*
 * Edits a single job intention. A bean and its list index arrive through the intent, with a blank
 * bean if none is passed, and feed an IntentionViewModel together with "type". Picker screens
 * answer by request code: 9 for the job function, 10 for industries and 12 for the location. Each
 * result is written to the model's bean, which is then set back on the model, and the save button
 * hands off to addObjective.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ObjectiveItemActivityBinding;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.viewmodel.IntentionViewModel;

import java.util.ArrayList;

public class ObjectiveItemActivity extends BaseActivity {

    private IntentionViewModel viewModel;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectiveItemActivityBinding binding= DataBindingUtil.setContentView(this, R.layout.objective_item_activity);
        //获取传送过来的列表item数据类
        Intent intent = getIntent();
        IntentionsBean bean = intent.getParcelableExtra("bean");
        int index = intent.getIntExtra("index",0);
        type = intent.getStringExtra("type");
        if (bean==null){
            // With no bean passed, editing starts from one whose four fields are empty strings.
            bean = new IntentionsBean("","","","");
        }
        viewModel = new IntentionViewModel(this,index,bean);
        viewModel.setType(type);
        binding.setItem(viewModel);
    }

    @Override
    protected void onSaveButtonInit(final TextView rightTv) {
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null){
            Bundle extras = data.getExtras();
            IntentionsBean intentionsBean = viewModel.getIntentionsBean();
            // This branches on requestCode, unlike ObjectiveActivity, which dispatches on
            // resultCode.
            if (requestCode== 9){
                String name = extras.getString("objectiveJob");
                String pCodeJob = extras.getString("code");
                intentionsBean.setFunction(name);
            }else if (requestCode== 10){
                ArrayList<String> datas = extras.getStringArrayList("industry");
                String trade="";
                // Joins the chosen industries with "|": ["A","B"] builds "A|B|", and the cut below
                // trims the trailing bar to "A|B". An empty list stays "".
                for (int i=0;i<datas.size();i++){
                    trade=trade+datas.get(i)+"|";
                }
                trade= trade.isEmpty() ? trade : trade.substring(0,trade.lastIndexOf("|"));
                intentionsBean.setIndustry(trade);
                //限制行业字数,多于数字显示省略号
                if (trade.indexOf("|")>-1) {
                    String industry = trade.substring(0, trade.indexOf("|"));
                    viewModel.setIndustry(industry+"...");
                }else viewModel.setIndustry(trade);
            }else if (requestCode==12){
                String name = extras.getString("city");
                intentionsBean.setLocation(name);
            }
            // This runs whenever data is present, so the same bean is set again even when no
            // request code matched.
            viewModel.setIntentionsBean(intentionsBean);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveButtonClick(final TextView rightTv) {
        viewModel.addObjective(rightTv);
    }
}
