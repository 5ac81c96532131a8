/*
 * Keeps a list of blocked company names and a bound flag that says whether the list has any
 * entries. The constructor builds the list, gives the same list object to the adapter, and starts
 * the fetch with this object as callback. Fetch results, adapter delete clicks and
 * addIgnoreCompany each change the list, refresh the adapter and then recompute the flag.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.gardevel.android_beichoo.adapter.IgnoreCompanyAdapter;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.IgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.request.BlockedCompanyRequest;
import com.gardevel.android_beichoo.view.me.activity.AddIgnoreCompanyActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IgnoreCompanyViewModel extends BaseObservable
        implements IgnoreCompanyAdapter.DeleteCallback, RequestCallback2 {
    private BaseActivity activity;
    private IgnoreCompanyActivityBinding binding;

    private BlockedCompanyRequest ignoreCompanyRequest;

    private List<String> ignoreCompanies;

    /**
     * True only while ignoreCompanies has at least one entry. It is recomputed after each add,
     * fetch result or delete.
     */
    private boolean hasIgnoreCompany;

    public IgnoreCompanyAdapter ignoreCompanyAdapter;

    @Bindable
    public boolean isHasIgnoreCompany() {
        return hasIgnoreCompany;
    }

    public void setHasIgnoreCompany(boolean hasIgnoreCompany) {
        this.hasIgnoreCompany = hasIgnoreCompany;
        notifyPropertyChanged(72);
    }

    public IgnoreCompanyViewModel(BaseActivity activity, IgnoreCompanyActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        ignoreCompanies = new ArrayList<>();
        // The list and adapter are created before request() runs, because onSuccess writes into
        // the list and refreshes the adapter.
        ignoreCompanyRequest = new BlockedCompanyRequest(this.activity, this);
        ignoreCompanyAdapter = new IgnoreCompanyAdapter(this.activity, ignoreCompanies, this);
        ignoreCompanyRequest.request();
    }

    public void addIgnoreCompany(String company) {
        ignoreCompanies.add(company);
        ignoreCompanyAdapter.notifyDataSetChanged();
        updateHasIgnoreCompany();
    }

    /**
     * A null or empty list clears the flag and one or more entries set it. The notify uses the
     * same id as setHasIgnoreCompany, so bound views refresh.
     */
    private void updateHasIgnoreCompany() {
        if (ignoreCompanies == null || ignoreCompanies.size() <= 0) {
            hasIgnoreCompany = false;
        } else {
            hasIgnoreCompany = true;
        }

        notifyPropertyChanged(72);
    }

    public void toAddIgnoreCompany(View view) {
        Intent addIgnoreCompanyIntent = new Intent(activity, AddIgnoreCompanyActivity.class);
        activity.startActivityForResult(addIgnoreCompanyIntent, 16);
    }

    @Override
    public void onSuccess(String tag, Object response) {
        // Appends the response to any names already in the list rather than replacing them.
        ignoreCompanies.addAll((Collection<? extends String>) response);
        ignoreCompanyAdapter.notifyDataSetChanged();
        updateHasIgnoreCompany();
    }

    @Override
    public void onFailure(String tag, Object error) {
        // Still recomputes the flag, so a failed fetch with an empty list leaves it false and
        // bound views are notified.
        updateHasIgnoreCompany();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // position comes from the adapter and must be a valid index into ignoreCompanies.
        ignoreCompanies.remove(position);
        ignoreCompanyAdapter.notifyDataSetChanged();
        updateHasIgnoreCompany();
    }
}
