/*
 * Drives a four-tab bottom bar in the main activity. selectedIndex holds the current tab, 1 to 4,
 * starting at 1; each click on another tab starts a fragment transaction, adds that tab's fragment
 * to main_fragment the first time, hides the others through showFragment, commits, and swaps
 * icons. Fragments are kept in fields and reused, so switching tabs hides and shows them rather
 * than recreating them. The chat and resume tabs open LoginActivity instead when no user account
 * is set, and showBottom hides a dialog owned by the recruitment fragment.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.view.LoginActivity;
import com.gardevel.android_beichoo.view.recruitment.MessageFragment;
import com.gardevel.android_beichoo.view.recruitment.ObjectiveFragment;
import com.gardevel.android_beichoo.view.recruitment.PersonalFragment;
import com.gardevel.android_beichoo.view.recruitment.RecruitmentFragment;
import com.gardevel.android_beichoo.view.recruitment.ResumeFragment;

public class MainViewModel extends BaseObservable{
    private RecruitmentFragment recruitmentFragment;
    private ObjectiveFragment objectiveFragment;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;
    private ResumeFragment resumeFragment;
    /**
     * Drawable ids currently bound to the four tab icons; each holds either the plain or the
     * _select variant.
     */
    private int jobSearchIcon = R.drawable.job_search;
    private int chatIcon = R.drawable.chat;
    private int resumeIcon = R.drawable.resume;
    private int personalIcon = R.drawable.personal;
    /**
     * Tab shown now, 1 to 4; click handlers compare against it to ignore a tap on the current tab.
     */
    private int selectedIndex = 1;
    private AppCompatActivity activity;
    private Boolean bottomShow = false;

    public MainViewModel(AppCompatActivity activity){
        this.activity = activity;
        // All five fragment fields are null in the constructor, so the chosen tab-1 fragment is
        // always created and added here.
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // Tab 1 shows ObjectiveFragment when intentionsFlag is 0, and RecruitmentFragment otherwise.
        if (MyApplication.intentionsFlag == 0) {
            if (objectiveFragment == null) {
                objectiveFragment = new ObjectiveFragment();
                transaction.add(R.id.main_fragment, objectiveFragment);
            }
            // No other fragment exists yet, so showFragment only queues a show for the new one.
            showFragment(transaction,objectiveFragment);
        } else {
            if (this.recruitmentFragment == null) {
                this.recruitmentFragment = new RecruitmentFragment();
                transaction.add(R.id.main_fragment, this.recruitmentFragment);
            }
            showFragment(transaction,this.recruitmentFragment);
        }
        transaction.commit();
        // The tab-1 icon starts selected to match selectedIndex being 1; the other icons keep
        // their field defaults.
        setIcon1(R.drawable.job_search_select);
    }

    public RecruitmentFragment getFragmentRecruitment() {
        return this.recruitmentFragment;
    }

    /**
     * Replacing a fragment through these setters changes only which instance showFragment hides
     * and shows; nothing is added to or removed from the fragment manager.
     */
    public void setFragmentRecruitment(RecruitmentFragment fragmentRecruitment) {
        this.recruitmentFragment = fragmentRecruitment;
    }

    public ObjectiveFragment getFragmentObjective() {
        return this.objectiveFragment;
    }

    public void setFragmentObjective(ObjectiveFragment fragmentObjective) {
        this.objectiveFragment = fragmentObjective;
    }

    public MessageFragment getFragmentMessage() {
        return this.messageFragment;
    }

    public void setFragmentMessage(MessageFragment fragmentMessage) {
        this.messageFragment = fragmentMessage;
    }

    public ResumeFragment getFragmentMyResume() {
        return this.resumeFragment;
    }

    public void setFragmentMyResume(ResumeFragment fragmentMyResume) {
        this.resumeFragment = fragmentMyResume;
    }

    public PersonalFragment getFragmentPersonal() {
        return this.personalFragment;
    }

    public void setFragmentPersonal(PersonalFragment fragmentPersonal) {
        this.personalFragment = fragmentPersonal;
    }

    @Bindable
    public Boolean getBottomShow() {
        return bottomShow;
    }

    public void setBottomShow(Boolean bottomShow) {
        this.bottomShow = bottomShow;
        notifyPropertyChanged(20);
    }

    @Bindable
    public int getIcon1() {
        return jobSearchIcon;
    }

    public void setIcon1(int jobSearchIcon) {
        this.jobSearchIcon = jobSearchIcon;
        notifyPropertyChanged(79);
    }

    @Bindable
    public int getIcon2() {
        return chatIcon;
    }

    public void setIcon2(int chatIcon) {
        this.chatIcon = chatIcon;
        notifyPropertyChanged(80);
    }

    @Bindable
    public int getIcon3() {
        return resumeIcon;
    }

    public void setIcon3(int resumeIcon) {
        this.resumeIcon = resumeIcon;
        notifyPropertyChanged(81);
    }

    @Bindable
    public int getIcon4() {
        return personalIcon;
    }

    public void setIcon4(int personalIcon) {
        this.personalIcon = personalIcon;
        notifyPropertyChanged(82);
    }

    public void clickSearch(View view) {
        LoggerFactory.getLogger().e("index" + this.selectedIndex);
        if (this.selectedIndex != 1) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The choice is made again on every switch back to tab 1. If intentionsFlag has changed
            // since, the other fragment is added, and the earlier one stays added but hidden.
            if (MyApplication.intentionsFlag == 0) {
                if (objectiveFragment == null) {
                    objectiveFragment = new ObjectiveFragment();
                    transaction.add(R.id.main_fragment, objectiveFragment);
                }
                showFragment(transaction,objectiveFragment);
            } else {
                if (this.recruitmentFragment == null) {
                    this.recruitmentFragment = new RecruitmentFragment();
                    transaction.add(R.id.main_fragment, this.recruitmentFragment);
                }
                showFragment(transaction,this.recruitmentFragment);
            }
            transaction.commit();
            // Order matters: the new tab's icon is selected, then setIcon resets the icon of the
            // tab still held in selectedIndex, and only then is selectedIndex moved. Example: from
            // tab 3, icon 1 becomes job_search_select, icon 3 goes back to resume, and
            // selectedIndex becomes 1.
            setIcon1(R.drawable.job_search_select);
            setIcon(this.selectedIndex);
            this.selectedIndex = 1;
            LoggerFactory.getLogger().e("index" + this.selectedIndex);
        }
    }

    /**
     * Queues a hide for every non-null fragment other than the target and a show for the target in
     * the caller's transaction; nothing takes effect until the caller commits. Example: with
     * recruitment and personal added, showing personal hides recruitment and shows personal.
     */
    public void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (this.recruitmentFragment != null && this.recruitmentFragment != fragment) {
            transaction.hide(this.recruitmentFragment);
        }

        if (this.messageFragment != null && this.messageFragment != fragment) {
            transaction.hide(this.messageFragment);
        }

        if (this.objectiveFragment != null && this.objectiveFragment != fragment) {
            transaction.hide(this.objectiveFragment);
        }

        if (this.personalFragment != null && this.personalFragment != fragment) {
            transaction.hide(this.personalFragment);
        }

        if (this.resumeFragment != null && this.resumeFragment != fragment) {
            transaction.hide(this.resumeFragment);
        }
        transaction.show(fragment);
    }

    public void clickChat(View view) {
        if (this.selectedIndex != 2) {
            // Not logged in: LoginActivity starts, and selectedIndex and the icons stay unchanged,
            // so the current tab stays shown.
            if (MyApplication.userAccount.equals("")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (this.messageFragment == null) {
                    this.messageFragment = new MessageFragment();
                    transaction.add(R.id.main_fragment, this.messageFragment);
                }
                showFragment(transaction,this.messageFragment);

                transaction.commit();
                setIcon2(R.drawable.chat_select);
                setIcon(this.selectedIndex);
                this.selectedIndex = 2;
            }
        }

    }

    public void clickResume(View view) {
        if (this.selectedIndex != 3) {
            // Same login gate as clickChat.
            if ("".equals(MyApplication.userAccount)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (this.resumeFragment == null) {
                    this.resumeFragment = new ResumeFragment();
                    transaction.add(R.id.main_fragment, this.resumeFragment);
                }
                showFragment(transaction,this.resumeFragment);

                transaction.commit();
                setIcon3(R.drawable.resume_select);
                setIcon(this.selectedIndex);
                this.selectedIndex = 3;
            }
        }

    }

    public void clickPersonal(View view) {
        LoggerFactory.getLogger().e("index" + this.selectedIndex);
        // The personal tab has no login check, unlike chat and resume.
        if (this.selectedIndex != 4) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (this.personalFragment == null) {
                this.personalFragment = new PersonalFragment();
                transaction.add(R.id.main_fragment, this.personalFragment);
            }
            showFragment(transaction,this.personalFragment);
            transaction.commit();
            setIcon4(R.drawable.personal_select);
            setIcon(this.selectedIndex);
            this.selectedIndex = 4;
            LoggerFactory.getLogger().e("index" + this.selectedIndex);
        }

    }

    /**
     * Resets the given tab's icon to its unselected drawable; indices outside 1 to 4 change
     * nothing.
     */
    public void setIcon(int index) {
        switch (index) {
            case 1:
                setIcon1(R.drawable.job_search);
                break;
            case 2:
                setIcon2(R.drawable.chat);
                break;
            case 3:
                setIcon3(R.drawable.resume);
                break;
            case 4:
                setIcon4(R.drawable.personal);
                break;
        }
    }

    public int getIndex() {
        return selectedIndex;
    }

    /**
     * Sets selectedIndex only; icons and fragments are not changed, and the click handlers then
     * treat this value as the current tab.
     */
    public void setIndex(int index) {
        selectedIndex = index;
    }

    public void showBottom(View view) {
        // Clears bottomShow through its setter so bound views are notified, then asks the
        // recruitment screen to hide its bottom dialog.
        setBottomShow(false);
        // recruitmentFragment must exist, which happens only after tab 1 has been shown with a
        // non-zero intentionsFlag.
        recruitmentFragment.getRecruitment().hideBottomDialog();
    }
}
