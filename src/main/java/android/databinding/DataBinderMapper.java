/*
 * Resolves data-binding lookups by three keys: an int layout id becomes a new binding built over a
 * given View, a "layout/<name>_0" tag string becomes that layout id, and an int property id
 * becomes its property name. getDataBinder and getLayoutId are separate switches, but they list
 * the same layouts, so an id that getLayoutId returns for a known tag is one that getDataBinder
 * can bind. The usual chain is tag to id with getLayoutId, then id to binding with getDataBinder.
 * An unknown key gives null or 0 rather than an exception. convertBrIdToString reads the static
 * InnerBrLookup.sKeys array, which is the only state here; a DataBinderMapper instance has no
 * fields of its own.
 */
package android.databinding;

import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.AddIgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.binding.IgnoreCompanyListItemBinding;
import com.gardevel.android_beichoo.binding.AdvantageItemSmallBinding;
import com.gardevel.android_beichoo.binding.ArrowBottomItemBinding;
import com.gardevel.android_beichoo.binding.BottomShareBinding;
import com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemPostIntentBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding;
import com.gardevel.android_beichoo.binding.ChatRoomItemSendResumeBinding;
import com.gardevel.android_beichoo.binding.CompanyEnvItemBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationActivityBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationImgInfoActivityBinding;
import com.gardevel.android_beichoo.binding.CompanyTagItemBinding;
import com.gardevel.android_beichoo.binding.ConfirmDialogBinding;
import com.gardevel.android_beichoo.binding.CustomDialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.DialogEditDoubleBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.EditInformationActivityBinding;
import com.gardevel.android_beichoo.binding.EducationExperienceListItemBinding;
import com.gardevel.android_beichoo.binding.EnclosureResumeActivityBinding;
import com.gardevel.android_beichoo.binding.FilterJobActivityBinding;
import com.gardevel.android_beichoo.binding.FilterJobTagItemBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationInformationBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationJobsBinding;
import com.gardevel.android_beichoo.binding.MessageFragmentBinding;
import com.gardevel.android_beichoo.binding.FragmentMessageItemBinding;
import com.gardevel.android_beichoo.binding.FragmentObjectiveBinding;
import com.gardevel.android_beichoo.binding.PersonalFragmentBinding;
import com.gardevel.android_beichoo.binding.HotCityItemBinding;
import com.gardevel.android_beichoo.binding.IgnoreCompanyActivityBinding;
import com.gardevel.android_beichoo.binding.IgnoreCompanyItemBinding;
import com.gardevel.android_beichoo.binding.JobCollectionActivityBinding;
import com.gardevel.android_beichoo.binding.JobCollectionItemBinding;
import com.gardevel.android_beichoo.binding.JobDetailActivityBinding;
import com.gardevel.android_beichoo.binding.JobDetailsTagItemBinding;
import com.gardevel.android_beichoo.binding.CompanyImgInfoBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationBigImgBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationJobsItemBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationSmallImgBinding;
import com.gardevel.android_beichoo.binding.JobItemBinding;
import com.gardevel.android_beichoo.binding.LoginActivityBinding;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeFragmentBinding;
import com.gardevel.android_beichoo.binding.ApplyJobActivityBinding;
import com.gardevel.android_beichoo.binding.ApplyJobItemBinding;
import com.gardevel.android_beichoo.binding.BasicInformationActivityBinding;
import com.gardevel.android_beichoo.binding.CompanyAdvantageActivityBinding;
import com.gardevel.android_beichoo.binding.MeMycompanyActivityBinding;
import com.gardevel.android_beichoo.binding.MyInformationActivityBinding;
import com.gardevel.android_beichoo.binding.MyResumeShowWorkBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorBinding;
import com.gardevel.android_beichoo.binding.RecentVisitorItemBinding;
import com.gardevel.android_beichoo.binding.RecruitmentAssistantBinding;
import com.gardevel.android_beichoo.binding.RecruitmentAssistantItemBinding;
import com.gardevel.android_beichoo.binding.ReleasePostBinding;
import com.gardevel.android_beichoo.binding.WorkplaceActivityBinding;
import com.gardevel.android_beichoo.binding.MyAdvantageActivityBinding;
import com.gardevel.android_beichoo.binding.MyJobDetailsActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveItemActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveItemBinding;
import com.gardevel.android_beichoo.binding.ObjectiveJobActivityBinding;
import com.gardevel.android_beichoo.binding.ObjectiveJobItem1Binding;
import com.gardevel.android_beichoo.binding.ObjectiveJobItem2Binding;
import com.gardevel.android_beichoo.binding.ObjectiveJobItem3Binding;
import com.gardevel.android_beichoo.binding.ObjectiveTagItemBinding;
import com.gardevel.android_beichoo.binding.OtherEducationExperienceItemBinding;
import com.gardevel.android_beichoo.binding.OtherJobDetailBinding;
import com.gardevel.android_beichoo.binding.ProjectExperienceBinding;
import com.gardevel.android_beichoo.binding.WorkExperienceBinding;
import com.gardevel.android_beichoo.binding.OthersInformationBinding;
import com.gardevel.android_beichoo.binding.OthersResumeActivityBinding;
import com.gardevel.android_beichoo.binding.OthersWorkplaceActivityBinding;
import com.gardevel.android_beichoo.binding.PerfectInformationActivityBinding;
import com.gardevel.android_beichoo.binding.ProjectExperienceListItemBinding;
import com.gardevel.android_beichoo.binding.PurposeProfessionActivityBinding;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentBinding;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentItemBinding;
import com.gardevel.android_beichoo.binding.RepublishJobActivityBinding;
import com.gardevel.android_beichoo.binding.ResumeObjectiveTagActivityBinding;
import com.gardevel.android_beichoo.binding.RoundedRectangleButtonBinding;
import com.gardevel.android_beichoo.binding.SeleteLabelActivityBinding;
import com.gardevel.android_beichoo.binding.SettingActivityBinding;
import com.gardevel.android_beichoo.binding.SexAgeTagBinding;
import com.gardevel.android_beichoo.binding.ShowWorkActivityBinding;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.binding.WorkExperienceListItemBinding;
import com.gardevel.android_beichoo.binding.ZoneTagItemBinding;

/**
 * Maps layout resource ids and layout tags to binding classes, and property ids to property names.
 * A layout added to getDataBinder but not to the tag switch in getLayoutId(String), or the reverse, resolves
 * by one key and not the other.
 */
class DataBinderMapper {

    /**
     * A static final int set to a literal is a compile-time constant. Any class that reads
     * TARGET_MIN_SDK gets 17 copied in when that class is compiled, so editing the value here does
     * not reach classes that are not recompiled.
     */
    static final int TARGET_MIN_SDK = 17;

    /**
     * Nothing needs setting up, because every lookup either switches over constants or reads the
     * static InnerBrLookup.sKeys. Any two instances therefore answer every call the same way.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for layoutId, built over view with bindingComponent, or null for a
     * layout that has no case. Binding class names do not always follow the layout name
     * (list_job_item gives JobItemBinding), so match entries by layout id, never by class name.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // Case labels must be compile-time constants, so the R.layout fields have to be final
        // ints. Two layouts that share an id would be a duplicate label and fail to compile.
        switch (layoutId) {
            // The cases run in alphabetical order of layout name. That order has no effect on
            // matching, because each id is a distinct constant and the switch jumps straight to
            // it. Each return hands view and bindingComponent unchanged to the static bind of the
            // chosen class, and the view is not checked here, so a view inflated from another
            // layout still reaches the bind chosen by layoutId.
            case R.layout.add_ignore_company_activity:
                return AddIgnoreCompanyActivityBinding.bind(view, bindingComponent);
            // add_ignore_company_list_item binds to IgnoreCompanyListItemBinding, while
            // ignore_company_list_item further down binds to IgnoreCompanyItemBinding. The two
            // names are easy to swap.
            case R.layout.add_ignore_company_list_item:
                return IgnoreCompanyListItemBinding.bind(view, bindingComponent);
            case R.layout.advantage_item_small:
                return AdvantageItemSmallBinding.bind(view, bindingComponent);
            case R.layout.arrow_bottom_item:
                return ArrowBottomItemBinding.bind(view, bindingComponent);
            case R.layout.bottom_share:
                return BottomShareBinding.bind(view, bindingComponent);
            case R.layout.change_photo_bottom:
                // change_photo_bottom and bottom_share above keep their word order in the class
                // name, unlike the arrow_bottom_item case just before them.
                return ChangePhotoBottomBinding.bind(view, bindingComponent);
            case R.layout.chat_room:
                return ChatRoomBinding.bind(view, bindingComponent);
            case R.layout.chat_room_item_post_intent:
                return ChatRoomItemPostIntentBinding.bind(view, bindingComponent);
            case R.layout.chat_room_item_request:
                return ChatRoomItemRequestBinding.bind(view, bindingComponent);
            case R.layout.chat_room_item_send_resume:
                return ChatRoomItemSendResumeBinding.bind(view, bindingComponent);
            case R.layout.company_env_item:
                // company_env_item binds to CompanyEnvItemBinding, which is separate from the
                // CompanyEnv-related property names in InnerBrLookup; property ids and layout ids
                // are separate number spaces and never index each other.
                return CompanyEnvItemBinding.bind(view, bindingComponent);
            case R.layout.company_information_activity:
                return CompanyInformationActivityBinding.bind(view, bindingComponent);
            case R.layout.company_information_img_info_activity:
                return CompanyInformationImgInfoActivityBinding.bind(view, bindingComponent);
            case R.layout.company_tag_item:
                return CompanyTagItemBinding.bind(view, bindingComponent);
            case R.layout.confirm_dialog:
                return ConfirmDialogBinding.bind(view, bindingComponent);
            case R.layout.custom_dialog_edit_single:
                return CustomDialogEditSingleBinding.bind(view, bindingComponent);
            case R.layout.dialog_edit_double:
                // dialog_edit_double and dialog_edit_single bind to DialogEdit*Binding, while
                // custom_dialog_edit_single just above binds to its own
                // CustomDialogEditSingleBinding. The two single-field dialogs are separate
                // classes, and a case switched to the other one would return the wrong binding
                // type.
                return DialogEditDoubleBinding.bind(view, bindingComponent);
            case R.layout.dialog_edit_single:
                return DialogEditSingleBinding.bind(view, bindingComponent);
            case R.layout.edit_information_activity:
                return EditInformationActivityBinding.bind(view, bindingComponent);
            case R.layout.educationexperience_list_item:
                // The layout name runs education and experience together, but the class
                // capitalizes both words. The same split holds for other_educationexperience_item,
                // projectexperience_list_item and workexperience_list_item further down.
                return EducationExperienceListItemBinding.bind(view, bindingComponent);
            case R.layout.enclosure_resume_activity:
                return EnclosureResumeActivityBinding.bind(view, bindingComponent);
            case R.layout.filter_job_activity:
                return FilterJobActivityBinding.bind(view, bindingComponent);
            case R.layout.filter_job_tag_item:
                return FilterJobTagItemBinding.bind(view, bindingComponent);
            // The fragment_company_information_* layouts bind to CompanyInformation*Binding
            // without a Fragment prefix. fragment_message and fragment_personal below put Fragment
            // at the end of the class name instead.
            case R.layout.fragment_company_information_information:
                return CompanyInformationInformationBinding.bind(view, bindingComponent);
            case R.layout.fragment_company_information_jobs:
                return CompanyInformationJobsBinding.bind(view, bindingComponent);
            case R.layout.fragment_message:
                return MessageFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_message_item:
                // Unlike fragment_message just above, fragment_message_item keeps Fragment at the
                // front of its class name, and so does fragment_objective below. Under one layout
                // prefix, the class names take three different shapes.
                return FragmentMessageItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_objective:
                return FragmentObjectiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_personal:
                return PersonalFragmentBinding.bind(view, bindingComponent);
            case R.layout.hot_city_list_item:
                // hot_city_list_item drops "List" from its class name, unlike the *ListItemBinding
                // classes used for the experience list items.
                return HotCityItemBinding.bind(view, bindingComponent);
            case R.layout.ignore_company_activity:
                return IgnoreCompanyActivityBinding.bind(view, bindingComponent);
            // Pairs with the add_ignore_company_list_item case above; the class name here has no
            // "List".
            case R.layout.ignore_company_list_item:
                return IgnoreCompanyItemBinding.bind(view, bindingComponent);
            case R.layout.job_collection_activity:
                return JobCollectionActivityBinding.bind(view, bindingComponent);
            case R.layout.job_collection_item:
                return JobCollectionItemBinding.bind(view, bindingComponent);
            case R.layout.job_detail_activity:
                return JobDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.job_details_tag_item:
                return JobDetailsTagItemBinding.bind(view, bindingComponent);
            case R.layout.layout_company_img_info:
                // The four layout_* layouts drop the layout_ prefix from their class names. For
                // example, layout_company_img_info gives CompanyImgInfoBinding.
                return CompanyImgInfoBinding.bind(view, bindingComponent);
            case R.layout.layout_company_information_big_img:
                return CompanyInformationBigImgBinding.bind(view, bindingComponent);
            case R.layout.layout_company_information_jobs_item:
                return CompanyInformationJobsItemBinding.bind(view, bindingComponent);
            case R.layout.layout_company_information_small_img:
                return CompanyInformationSmallImgBinding.bind(view, bindingComponent);
            case R.layout.list_job_item:
                return JobItemBinding.bind(view, bindingComponent);
            case R.layout.login_activity:
                return LoginActivityBinding.bind(view, bindingComponent);
            case R.layout.main_activity:
                return MainActivityBinding.bind(view, bindingComponent);
            case R.layout.main_myresume_fragment:
                // main_myresume_fragment drops main_ and gives MyResumeFragmentBinding, while
                // main_activity above keeps Main in MainActivityBinding.
                return MyResumeFragmentBinding.bind(view, bindingComponent);
            case R.layout.me_apply_job_activity:
                // Most me_* layouts drop the me_ prefix, so me_apply_job_activity gives
                // ApplyJobActivityBinding. The exception is me_mycompany_activity below, whose
                // class keeps Me and writes Mycompany with a lowercase c.
                return ApplyJobActivityBinding.bind(view, bindingComponent);
            case R.layout.me_apply_job_item:
                return ApplyJobItemBinding.bind(view, bindingComponent);
            case R.layout.me_basicinformation_activity:
                return BasicInformationActivityBinding.bind(view, bindingComponent);
            case R.layout.me_company_advantage_activity:
                return CompanyAdvantageActivityBinding.bind(view, bindingComponent);
            case R.layout.me_mycompany_activity:
                // MeMycompanyActivityBinding is the one me_* class that keeps the prefix. A search
                // for a class named MyCompany*Binding finds nothing for this layout.
                return MeMycompanyActivityBinding.bind(view, bindingComponent);
            case R.layout.me_myinformation_activity:
                return MyInformationActivityBinding.bind(view, bindingComponent);
            case R.layout.me_myresume_show_work_activity:
                // This class drops Activity from the layout name, while show_work_activity further
                // down keeps it in ShowWorkActivityBinding. The two layouts map to two different
                // classes.
                return MyResumeShowWorkBinding.bind(view, bindingComponent);
            case R.layout.me_recent_visitor:
                return RecentVisitorBinding.bind(view, bindingComponent);
            case R.layout.me_recent_visitor_item:
                return RecentVisitorItemBinding.bind(view, bindingComponent);
            case R.layout.me_recruitment_assistant:
                return RecruitmentAssistantBinding.bind(view, bindingComponent);
            case R.layout.me_recruitment_assistant_item:
                return RecruitmentAssistantItemBinding.bind(view, bindingComponent);
            case R.layout.me_release_post:
                // me_release_post gives ReleasePostBinding, with no Me prefix and no Activity
                // suffix because the layout name has none.
                return ReleasePostBinding.bind(view, bindingComponent);
            case R.layout.me_workplace_activity:
                return WorkplaceActivityBinding.bind(view, bindingComponent);
            case R.layout.my_advantage_activity:
                return MyAdvantageActivityBinding.bind(view, bindingComponent);
            case R.layout.my_job_details_activity:
                return MyJobDetailsActivityBinding.bind(view, bindingComponent);
            case R.layout.objective_activity:
                return ObjectiveActivityBinding.bind(view, bindingComponent);
            case R.layout.objective_item:
                // objective_item and objective_item_activity are two layouts with two classes,
                // ObjectiveItemBinding and ObjectiveItemActivityBinding. Swapping these returns
                // would hand each layout a binding built for the other.
                return ObjectiveItemBinding.bind(view, bindingComponent);
            case R.layout.objective_item_activity:
                return ObjectiveItemActivityBinding.bind(view, bindingComponent);
            case R.layout.objective_job_activity:
                return ObjectiveJobActivityBinding.bind(view, bindingComponent);
            case R.layout.objective_job_item1:
                // objective_job_item1, item2 and item3 each have their own class. The digit stays
                // in both the layout name and the class name.
                return ObjectiveJobItem1Binding.bind(view, bindingComponent);
            case R.layout.objective_job_item2:
                return ObjectiveJobItem2Binding.bind(view, bindingComponent);
            case R.layout.objective_job_item3:
                return ObjectiveJobItem3Binding.bind(view, bindingComponent);
            case R.layout.objective_tag_item:
                return ObjectiveTagItemBinding.bind(view, bindingComponent);
            case R.layout.other_educationexperience_item:
                return OtherEducationExperienceItemBinding.bind(view, bindingComponent);
            case R.layout.other_job_detail_activity:
                // other_job_detail_activity drops Activity and gives OtherJobDetailBinding, while
                // job_detail_activity above keeps it in JobDetailActivityBinding.
                return OtherJobDetailBinding.bind(view, bindingComponent);
            // other_projectexperience_item uses ProjectExperienceBinding and
            // other_workexperience_item uses WorkExperienceBinding. The *ListItemBinding classes
            // belong to projectexperience_list_item and workexperience_list_item.
            case R.layout.other_projectexperience_item:
                return ProjectExperienceBinding.bind(view, bindingComponent);
            case R.layout.other_workexperience_item:
                return WorkExperienceBinding.bind(view, bindingComponent);
            case R.layout.others_information_activity:
                // others_information_activity drops Activity, while the two others_* cases after
                // it keep it in their class names.
                return OthersInformationBinding.bind(view, bindingComponent);
            case R.layout.others_resume_activity:
                return OthersResumeActivityBinding.bind(view, bindingComponent);
            case R.layout.others_workplace__activity:
                // The class name has no trace of the double underscore in
                // others_workplace__activity; only the R.layout field and the tag in getLayoutId
                // carry it.
                return OthersWorkplaceActivityBinding.bind(view, bindingComponent);
            case R.layout.perfect_information_activity:
                return PerfectInformationActivityBinding.bind(view, bindingComponent);
            case R.layout.projectexperience_list_item:
                return ProjectExperienceListItemBinding.bind(view, bindingComponent);
            case R.layout.purpose_profession_activity:
                return PurposeProfessionActivityBinding.bind(view, bindingComponent);
            case R.layout.recruitment_fragment:
                // recruitment_fragment and recruitment_fragment_item keep Fragment where the
                // layout name has it, so no reordering happens for these two.
                return RecruitmentFragmentBinding.bind(view, bindingComponent);
            case R.layout.recruitment_fragment_item:
                return RecruitmentFragmentItemBinding.bind(view, bindingComponent);
            case R.layout.republish_job_activity:
                return RepublishJobActivityBinding.bind(view, bindingComponent);
            case R.layout.resume_objectivie_tag_activity:
                // The layout is spelled objectivie and the class Objective. Each has to be copied
                // as it stands, because a case label or class name that differs by one letter
                // names a field or class that does not exist.
                return ResumeObjectiveTagActivityBinding.bind(view, bindingComponent);
            case R.layout.rounded_rectangle_button:
                return RoundedRectangleButtonBinding.bind(view, bindingComponent);
            case R.layout.selete_label_activity:
                // selete_label_activity and SeleteLabelActivityBinding share the same spelling, so
                // here the layout and class names match word for word.
                return SeleteLabelActivityBinding.bind(view, bindingComponent);
            case R.layout.setting_activity:
                return SettingActivityBinding.bind(view, bindingComponent);
            case R.layout.sex_age_tag:
                return SexAgeTagBinding.bind(view, bindingComponent);
            case R.layout.show_work_activity:
                return ShowWorkActivityBinding.bind(view, bindingComponent);
            case R.layout.work_city_activity:
                return WorkCityActivityBinding.bind(view, bindingComponent);
            case R.layout.workexperience_list_item:
                return WorkExperienceListItemBinding.bind(view, bindingComponent);
            case R.layout.zone_tag_item:
                // This is the last case. Control reaches the return after the switch only when no
                // case matched, because every case returns and none falls through.
                return ZoneTagItemBinding.bind(view, bindingComponent);
        }
        // Any id without a case ends here, including an id for a layout that has no binding class.
        // Callers get null rather than an exception.
        return null;
    }

    // Binding over several root views is not supported; always null.
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The answer does not depend on layoutId. Even R.layout.chat_room, which the single-view
        // overload binds, gives null here.
        return null;
    }


    // Returns the property name for the given id, or null when it is out of range.
    String convertBrIdToString(int id) {
        // Ids index straight into InnerBrLookup.sKeys, so this check keeps a negative or too large id from
        // throwing ArrayIndexOutOfBoundsException. For example, 0 gives "_all", 2 gives "account",
        // and both -1 and InnerBrLookup.sKeys.length give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Apart from "_all" at index 0, sKeys runs in ASCII order, with uppercase before lowercase
        // and '_' after letters. That is why "CompanyInformationJobs" is id 1, ahead of "account",
        // and why "filterJob" comes before "filter_tag". For example, id 3 gives "adapter" and id
        // 7 gives "advantage".
        return InnerBrLookup.sKeys[id];
    }

    // Maps a layout tag to its layout id, or 0 when the tag is unknown.
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so null has to be handled before
        // the switch.
        if (tag == null) {
            // A null tag gives the same 0 as an unknown tag, so a caller cannot tell the two apart
            // from the result.
            return 0;
        }
        // A String switch compares by hashCode and then equals, so case order does not matter, but
        // the match is exact and case-sensitive. Each key is "layout/" plus the layout name plus
        // "_0". For example, "layout/chat_room_0" gives R.layout.chat_room, while
        // "layout/chat_room" and "layout/Chat_room_0" both give 0.
        switch (tag) {
            // Unlike getDataBinder, these cases follow no visible order. A String switch
            // dispatches on hashCode and then equals, so their order changes nothing, and the
            // compiler rejects two cases with the same string. As a traced example,
            // getLayoutId("layout/me_release_post_0") returns R.layout.me_release_post, and
            // passing that id to getDataBinder reaches ReleasePostBinding.bind.
            case "layout/me_release_post_0":
                return R.layout.me_release_post;
            case "layout/job_collection_item_0":
                return R.layout.job_collection_item;
            case "layout/objective_job_item1_0":
                // The trailing "_0" is the suffix, and the 1 belongs to the layout name
                // objective_job_item1. So "layout/objective_job_item1" and
                // "layout/objective_job_item_1" both miss every case and give 0.
                return R.layout.objective_job_item1;
            case "layout/objective_job_item2_0":
                return R.layout.objective_job_item2;
            case "layout/objective_job_item3_0":
                return R.layout.objective_job_item3;
            case "layout/zone_tag_item_0":
                return R.layout.zone_tag_item;
            case "layout/fragment_company_information_jobs_0":
                // The tag follows the layout name, not the class name. It keeps the fragment_
                // prefix even though getDataBinder turns this id into
                // CompanyInformationJobsBinding.
                return R.layout.fragment_company_information_jobs;
            case "layout/company_information_img_info_activity_0":
                return R.layout.company_information_img_info_activity;
            case "layout/me_recruitment_assistant_0":
                return R.layout.me_recruitment_assistant;
            case "layout/fragment_message_item_0":
                return R.layout.fragment_message_item;
            case "layout/me_mycompany_activity_0":
                // The tag keeps me_ like every me_* tag, while the class names mostly drop it. To
                // find a tag, start from the layout name, never from the binding class.
                return R.layout.me_mycompany_activity;
            case "layout/me_apply_job_item_0":
                return R.layout.me_apply_job_item;
            case "layout/chat_room_item_send_resume_0":
                return R.layout.chat_room_item_send_resume;
            case "layout/filter_job_tag_item_0":
                return R.layout.filter_job_tag_item;
            case "layout/edit_information_activity_0":
                return R.layout.edit_information_activity;
            case "layout/company_information_activity_0":
                return R.layout.company_information_activity;
            case "layout/objective_item_0":
                return R.layout.objective_item;
            case "layout/main_activity_0":
                return R.layout.main_activity;
            case "layout/other_workexperience_item_0":
                // This tag reaches WorkExperienceBinding through getDataBinder, while
                // "layout/workexperience_list_item_0" a few cases below reaches
                // WorkExperienceListItemBinding.
                return R.layout.other_workexperience_item;
            case "layout/chat_room_item_request_0":
                return R.layout.chat_room_item_request;
            case "layout/my_advantage_activity_0":
                return R.layout.my_advantage_activity;
            case "layout/show_work_activity_0":
                return R.layout.show_work_activity;
            case "layout/company_env_item_0":
                return R.layout.company_env_item;
            case "layout/me_basicinformation_activity_0":
                return R.layout.me_basicinformation_activity;
            case "layout/recruitment_fragment_item_0":
                return R.layout.recruitment_fragment_item;
            case "layout/fragment_objective_0":
                return R.layout.fragment_objective;
            case "layout/job_details_tag_item_0":
                return R.layout.job_details_tag_item;
            case "layout/workexperience_list_item_0":
                return R.layout.workexperience_list_item;
            case "layout/advantage_item_small_0":
                return R.layout.advantage_item_small;
            case "layout/fragment_company_information_information_0":
                // The longest tag here still follows the same "layout/" + name + "_0" shape. None
                // of the keys carry a resource type other than layout.
                return R.layout.fragment_company_information_information;
            case "layout/other_job_detail_activity_0":
                return R.layout.other_job_detail_activity;
            // The double underscore is part of the layout name others_workplace__activity and must
            // stay in the tag, or this layout falls through to 0.
            case "layout/others_workplace__activity_0":
                return R.layout.others_workplace__activity;
            case "layout/main_myresume_fragment_0":
                return R.layout.main_myresume_fragment;
            case "layout/ignore_company_activity_0":
                return R.layout.ignore_company_activity;
            case "layout/layout_company_information_jobs_item_0":
                return R.layout.layout_company_information_jobs_item;
            case "layout/me_myinformation_activity_0":
                return R.layout.me_myinformation_activity;
            case "layout/job_detail_activity_0":
                return R.layout.job_detail_activity;
            case "layout/dialog_edit_single_0":
                return R.layout.dialog_edit_single;
            case "layout/sex_age_tag_0":
                return R.layout.sex_age_tag;
            case "layout/me_company_advantage_activity_0":
                return R.layout.me_company_advantage_activity;
            case "layout/perfect_information_activity_0":
                return R.layout.perfect_information_activity;
            case "layout/list_job_item_0":
                // "layout/list_job_item_0" gives R.layout.list_job_item, and getDataBinder then
                // returns JobItemBinding. "layout/job_item_0", built from the class name, gives 0.
                return R.layout.list_job_item;
            case "layout/custom_dialog_edit_single_0":
                return R.layout.custom_dialog_edit_single;
            case "layout/add_ignore_company_list_item_0":
                // Both ignore-company list tags are present.
                // "layout/add_ignore_company_list_item_0" leads to IgnoreCompanyListItemBinding,
                // and "layout/ignore_company_list_item_0" further down leads to
                // IgnoreCompanyItemBinding.
                return R.layout.add_ignore_company_list_item;
            case "layout/bottom_share_0":
                return R.layout.bottom_share;
            case "layout/add_ignore_company_activity_0":
                return R.layout.add_ignore_company_activity;
            case "layout/objective_tag_item_0":
                return R.layout.objective_tag_item;
            case "layout/layout_company_information_big_img_0":
                return R.layout.layout_company_information_big_img;
            case "layout/other_educationexperience_item_0":
                return R.layout.other_educationexperience_item;
            case "layout/filter_job_activity_0":
                return R.layout.filter_job_activity;
            case "layout/change_photo_bottom_0":
                return R.layout.change_photo_bottom;
            case "layout/me_myresume_show_work_activity_0":
                // This tag keeps _activity because the layout name has it, even though the class
                // MyResumeShowWorkBinding does not.
                return R.layout.me_myresume_show_work_activity;
            case "layout/setting_activity_0":
                return R.layout.setting_activity;
            case "layout/me_recent_visitor_0":
                return R.layout.me_recent_visitor;
            case "layout/dialog_edit_double_0":
                return R.layout.dialog_edit_double;
            case "layout/others_resume_activity_0":
                return R.layout.others_resume_activity;
            case "layout/ignore_company_list_item_0":
                return R.layout.ignore_company_list_item;
            case "layout/hot_city_list_item_0":
                return R.layout.hot_city_list_item;
            case "layout/selete_label_activity_0":
                // The tag copies the layout spelling selete exactly. The match is exact, so
                // "layout/select_label_activity_0" gives 0.
                return R.layout.selete_label_activity;
            case "layout/job_collection_activity_0":
                return R.layout.job_collection_activity;
            case "layout/me_recent_visitor_item_0":
                return R.layout.me_recent_visitor_item;
            case "layout/others_information_activity_0":
                return R.layout.others_information_activity;
            case "layout/objective_job_activity_0":
                return R.layout.objective_job_activity;
            case "layout/objective_item_activity_0":
                // "layout/objective_item_activity_0" and "layout/objective_item_0" are distinct
                // keys for distinct layouts. Neither is a prefix match for the other, because
                // equals compares whole strings.
                return R.layout.objective_item_activity;
            case "layout/me_workplace_activity_0":
                return R.layout.me_workplace_activity;
            case "layout/confirm_dialog_0":
                return R.layout.confirm_dialog;
            case "layout/purpose_profession_activity_0":
                return R.layout.purpose_profession_activity;
            case "layout/chat_room_0":
                return R.layout.chat_room;
            case "layout/recruitment_fragment_0":
                return R.layout.recruitment_fragment;
            case "layout/me_apply_job_activity_0":
                return R.layout.me_apply_job_activity;
            case "layout/arrow_bottom_item_0":
                return R.layout.arrow_bottom_item;
            case "layout/republish_job_activity_0":
                return R.layout.republish_job_activity;
            case "layout/rounded_rectangle_button_0":
                return R.layout.rounded_rectangle_button;
            case "layout/fragment_message_0":
                // "layout/fragment_message_0" leads to MessageFragmentBinding and
                // "layout/fragment_message_item_0" leads to FragmentMessageItemBinding. The tags
                // differ only by _item, but the class names are shaped differently.
                return R.layout.fragment_message;
            case "layout/me_recruitment_assistant_item_0":
                return R.layout.me_recruitment_assistant_item;
            case "layout/my_job_details_activity_0":
                return R.layout.my_job_details_activity;
            case "layout/login_activity_0":
                return R.layout.login_activity;
            case "layout/enclosure_resume_activity_0":
                return R.layout.enclosure_resume_activity;
            case "layout/other_projectexperience_item_0":
                return R.layout.other_projectexperience_item;
            case "layout/fragment_personal_0":
                return R.layout.fragment_personal;
            case "layout/resume_objectivie_tag_activity_0":
                // The tag spells objectivie as the layout does.
                // "layout/resume_objective_tag_activity_0", spelled like the class, gives 0.
                return R.layout.resume_objectivie_tag_activity;
            case "layout/layout_company_information_small_img_0":
                return R.layout.layout_company_information_small_img;
            case "layout/work_city_activity_0":
                return R.layout.work_city_activity;
            case "layout/layout_company_img_info_0":
                // Like the other layout_* tags, this one keeps the layout_ prefix, so the key
                // reads "layout/layout_company_img_info_0" with layout twice.
                return R.layout.layout_company_img_info;
            case "layout/company_tag_item_0":
                return R.layout.company_tag_item;
            case "layout/educationexperience_list_item_0":
                return R.layout.educationexperience_list_item;
            case "layout/objective_activity_0":
                return R.layout.objective_activity;
            case "layout/projectexperience_list_item_0":
                return R.layout.projectexperience_list_item;
            case "layout/chat_room_item_post_intent_0":
                // This is the last tag case. A layout given a case in getDataBinder but no tag
                // here still binds by id, yet getLayoutId returns 0 for its tag.
                return R.layout.chat_room_item_post_intent;
        }
        // 0 is never a valid Android resource id, so this result cannot be mistaken for a real
        // layout.
        return 0;
    }

    /**
     * Holds property names, where the position of a name in the array is its property id.
     */
    private static class InnerBrLookup {
        /**
         * Index 0 is "_all". Inserting, removing or reordering an entry shifts the id of every
         * name after it, so ids used elsewhere would then map to different names.
         */
        static String[] sKeys = new String[]{
                "_all",
                "CompanyInformationJobs",
                "account",
                "adapter",
                "addCompanyAdapter",
                "addCompanyItem",
                "addIgnoreCompany",
                "advantage",
                "advantageTxt",
                "age",
                "applyJob",
                "assistant",
                "basicInformation",
                "basicInformationBean",
                "bean",
                "beichooApp",
                "bigImgCompanyInformation",
                "bindingAdapter",
                "bottomAdapter",
                "bottomLayoutManager",
                "bottomShow",
                "cacheDataText",
                "captcha",
                "chat",
                "checked",
                "cityName",
                "companyAdvantage",
                "companyBean",
                "companyEnv",
                "companyInformation",
                "companyInformationBean",
                "companyInformationInformation",
                "companyName",
                "companyTagAdapter",
                "companyTagClickListener",
                "companyTagList",
                "competitiveList",
                "confirmTxt",
                "contact",
                "dateLine",
                "deliveryColor",
                "des",
                "detail",
                "details",
                "dialog",
                "edit",
                "editAble",
                "editInformation",
                "editName",
                "education",
                "educationAdapter",
                "educationManager",
                "endTime",
                "envAdapter",
                "envArr",
                "envirLayoutManager",
                "etValue",
                "evaluation",
                "experience",
                "fEtValue",
                "fHintValue",
                "fInputType",
                "fTvKey",
                "field",
                "filterJob",
                "filter_tag",
                "forward",
                "function",
                "guide",
                "hasApplyJob",
                "hasCollectionJob",
                "hasData",
                "hasIgnoreCompany",
                "hasNetWork",
                "headPhoto",
                "hint",
                "hintColor",
                "hintValue",
                "hotCityName",
                "icon1",
                "icon2",
                "icon3",
                "icon4",
                "ignore",
                "ignoreCountText",
                "ignoreItem",
                "imgInfo",
                "industry",
                "info",
                "information",
                "informationCompletion",
                "inputType",
                "intention",
                "intentionStr",
                "intentionsBean",
                "item",
                "jobCollection",
                "jobCollectionItem",
                "jobDetails",
                "jobTxt",
                "jobsCompanyInformation",
                "keyContent",
                "keyName",
                "keySecond",
                "layoutManager",
                "linearLayoutManager",
                "list",
                "locatedAddress",
                "location",
                "login",
                "logo",
                "main",
                "manager",
                "map",
                "maskVisible",
                "modify",
                "more",
                "mycompany",
                "name",
                "noObjective",
                "objectBottomShow",
                "objective",
                "objective_tag",
                "onRefreshListener",
                "otherDetails",
                "password",
                "percentage",
                "perfectInformation",
                "personal",
                "personalBeen",
                "pic",
                "post",
                "project",
                "projectAdapter",
                "projectManager",
                "purposeProfession",
                "recentVisitor",
                "recruitment",
                "recruitmentBottom",
                "recruitmentFragmentItems",
                "recruitmentItem",
                "release",
                "request",
                "resume",
                "resumeBean",
                "resumePercentage",
                "resumeTxt",
                "resume_id",
                "resume_name",
                "sEtValue",
                "sHintValue",
                "sInputType",
                "sTvKey",
                "salary",
                "salaryTagAdapter",
                "salaryTagClickListener",
                "schoolEducation",
                "self",
                "setting",
                "sex",
                "show",
                "smallImgCompanyInformation",
                "startTime",
                "status",
                "tag",
                "tagAdapter",
                "tagList",
                "tagName",
                "tagPick",
                "text",
                "textLength",
                "title",
                "totalJob",
                "totalJobNum",
                "touchListener",
                "tvKey",
                "txtLength",
                "type",
                "userId",
                "valueSecond",
                "visibility",
                "visibleBottom",
                "visibleContent",
                "visibleDel",
                "visibleOtherJob",
                "visitor",
                "welfareTagAdapter",
                "welfareTagClickListener",
                "work",
                "workAdapter",
                "workBottomShow",
                "workCity",
                "workManager",
                "workPlaceBean",
                "workplace",
                "zone"
        };
    }
}
