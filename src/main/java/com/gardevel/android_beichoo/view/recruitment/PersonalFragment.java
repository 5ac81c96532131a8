/*
 * Shows the personal tab. A MeViewModel is built in onCreateView with this fragment and the
 * head-photo view, and it loads data at several points: getInformation when the view is created,
 * getObjective on every start, and a list of seven keys on every resume and each time the tab is
 * shown again. onActivityResult applies an edited profile, or a new list of intentions, which is
 * also handed to RecruitmentFragment and recorded as a flag in MyApplication and UserPrefs.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.dataModel.down.PersonalBeen;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.viewmodel.MeViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends BaseFragment {

	private MeViewModel presenter;
	/**
	 * Created in the constructor, so it exists before any lifecycle method. Here it only stores
	 * the INTENTIONS flag.
	 */
	private UserPrefs preferences;

	public PersonalFragment(){
		preferences = new UserPrefs();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personal, container, false);
		PersonalFragmentBinding binding = PersonalFragmentBinding.bind(view);
		CircleImageView headPhoto = binding.headPhoto;

		//关联viewmodel
		presenter = new MeViewModel(this, headPhoto);
		binding.setPersonal(presenter);
		view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.showShareBottomDialog(v);
			}
		});
		//接受个人信息
		presenter.getInformation();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// getObjective runs on every start, not only when the view is first created.
		presenter.getObjective();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("personal");
		// The same seven keys as in onHiddenChanged, in a different order, so the counts are
		// refreshed on both resume and re-show.
		List<String> list = new ArrayList<String>();
		list.add("collect_num");
		list.add("delivery_num");
		list.add("guest_num");
		list.add("intentions");
		list.add("job_num");
		list.add("hr_company");
		list.add("hr_job");
		presenter.getInformationByLsit(list);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("personal");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			List<String> list = new ArrayList<String>();
			list.add("collect_num");
			list.add("delivery_num");
			list.add("guest_num");
			list.add("intentions");
			list.add("hr_company");
			list.add("hr_job");
			list.add("job_num");
			presenter.getInformationByLsit(list);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// requestCode 6 is checked first, so a result from that request never reaches the
			// resultCode 9 branch. A null profile returns early and skips super.onActivityResult.
			if (requestCode == 6) {//修改个人资料
				PersonalBeen personalBeen = data.getParcelableExtra("personal");
				if (personalBeen == null) {
					return;
				}
				presenter.setPersonalBeen(personalBeen);
			} else if (resultCode == 9) {//返回多个意向实体
				ArrayList<IntentionsBean> intentions = data.getParcelableArrayListExtra("list");
				PersonalBeen info = presenter.getPersonalBeen();
				info.setIntentions(intentions);
				presenter.setPersonalBeen(info);
				//用于招聘vm用
				RecruitmentFragment recruitmentFragment = ((MainActivity)getActivity()).getMain().getFragmentRecruitment();
				if(recruitmentFragment!=null)
					recruitmentFragment.setIntentionsBean(intentions);

				if(null!=intentions&&intentions.size()>0){
				    int size = intentions.size();
                    IntentionsBean firstIntention = intentions.get(0);
                    String s = String.valueOf(firstIntention.getSalary());
                    // The summary is the first intention's function, "、", its salary, and the
                    // count in parentheses. For example function "Android", salary 15 and 3
                    // intentions give "Android、15(3)".
                    String intentionSummary = firstIntention.getFunction() + "、" + s + "(" + size + ")";
                    presenter.setIntentionStr(intentionSummary);
                    // intentionsFlag and the INTENTIONS preference are 1 when any intention exists
                    // and 0 otherwise.
                    MyApplication.intentionsFlag = 1;
					preferences.setINTENTIONS(1);
				}else{
					// A null or empty list clears the summary.
					presenter.setIntentionStr("");
					MyApplication.intentionsFlag = 0;
					preferences.setINTENTIONS(0);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
