/*
 * Builds a blocked-company list locally, with no network call, and hands it to the listener under
 * an empty tag.
 */
package com.gardevel.android_beichoo.request;

import android.content.Context;

import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：屏蔽公司列表
 */

public class BlockedCompanyRequest {

    private RequestCallback2 listener;
    private Context context;
    private List<String> companyList;

    public BlockedCompanyRequest(Context context,RequestCallback2 listener) {
        this.listener = listener;
        this.context = context;
        companyList=new ArrayList<>();
    }

    public void request() {
        // 本地生成的屏蔽公司数据
        for (int i = 0; i < 5; i++) {
            // Each request() call appends five more names to the same list, so a second call
            // passes ten entries.
            companyList.add("屏蔽公司"+i);
        }

        listener.onSuccess("",companyList);
    }
}
