/*
 * Drives the screen for picking a company to ignore: it loads a list of company names, shows it in
 * a list view, and returns the tapped name to the calling activity. The list field is shared with
 * the adapter, so onSuccess refills that same list and tells the adapter to redraw.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.gardevel.android_beichoo.adapter.StringListAdapter;
import com.gardevel.android_beichoo.loader.ListLoader;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.AddIgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IgnoreCompanyPresenter implements RequestCallback2 {
    private BaseActivity activity;
    private AddIgnoreCompanyActivityBinding binding;
    private List<String> companies;
    private ListLoader request;
    private StringListAdapter adapter;

    public IgnoreCompanyPresenter(BaseActivity activity, AddIgnoreCompanyActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        companies = new ArrayList<>();
        request = new ListLoader(this);
        // The adapter gets the very list that onSuccess later refills, which is why onSuccess
        // changes it in place instead of replacing it.
        adapter = new StringListAdapter(companies, activity);
        binding.companyList.setAdapter(adapter);
        binding.companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String company = (String) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent();
                intent.putExtra("addIgnoreCompany", company);
                // Result code 16 with the extra addIgnoreCompany carries the tapped name back; the
                // activity then closes.
                IgnoreCompanyPresenter.this.activity.setResult(16, intent);
                IgnoreCompanyPresenter.this.activity.finish();
            }
        });
        // Fetches the list once at construction under a fixed request key; results arrive through
        // onSuccess.
        request.startRequest("屏蔽公司");
    }

    public TextWatcher textChange() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public void clean(View view) {
        binding.companyEdit.setText("");
    }

    @Override
    public void onSuccess(String tag, Object object) {
        companies.clear();
        // The payload is cast to a collection of strings; a payload that is not a Collection
        // throws ClassCastException here.
        companies.addAll((Collection<? extends String>) object);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String tag, Object object) {

    }
}
