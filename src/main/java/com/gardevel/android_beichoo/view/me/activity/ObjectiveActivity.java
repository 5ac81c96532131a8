/*
 * Manages the user's list of job intentions. The "intentions" list from the intent seeds an
 * ObjectiveViewModel2, tagged with "type" when one is given. An item screen answers with result
 * code 9, carrying an action, an index and, for mod and add, a bean; the list is edited in place,
 * then pushed back and the empty-state view toggled. The toolbar back and the hardware back key
 * both go through the model's back().
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.ObjectiveActivityBinding;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.viewmodel.ObjectiveViewModel2;

import java.util.ArrayList;

public class ObjectiveActivity extends BaseActivity {

    private ObjectiveViewModel2 viewModel;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObjectiveActivityBinding binding= DataBindingUtil.setContentView(this, R.layout.objective_activity);

        Intent intent= getIntent();
        type = intent.getStringExtra("type");
        ArrayList<IntentionsBean> intentions = intent.getParcelableArrayListExtra("intentions");
        viewModel = new ObjectiveViewModel2(this,intentions);
        // When the extra is missing, setType is simply not called.
        if (type!=null){
            viewModel.setType(type);
        }
        binding.setObjective(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null){
            Bundle extras = data.getExtras();
            if (resultCode == 9){
                String action = extras.getString("type");
                int index = extras.getInt("index");
                ArrayList<IntentionsBean> list = viewModel.getList();
                // Example: with [A,B,C], "mod" at index 1 with bean X gives [A,X,C], "del" at 1
                // gives [A,C], and "add" at 3 appends X. Any other action leaves the list as it
                // was.
                if (action.equals("del")){
                    list.remove(index);
                }else if (action.equals("mod")){
                    list.remove(index);
                    list.add(index,(IntentionsBean) extras.getParcelable("bean"));
                }else if (action.equals("add")){
                    list.add(index,(IntentionsBean) extras.getParcelable("bean"));
                }

                // An emptied list is not pushed back with setList; only the empty-state view is
                // shown.
                if (list!=null&&list.size()>0){
                    viewModel.setList(list);
                    viewModel.setNoObjective(View.GONE);
                }else {
                    viewModel.setNoObjective(View.VISIBLE);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void goBack() {
        handleBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the activity does not finish here
        // unless back() does so.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        viewModel.back();
    }
}
