/*
 * Connects the main_activity layout to a MainViewModel: the constructor looks up seventeen views,
 * while setMain and the model's property callbacks set bits in the shared dirtyFlags mask. A later
 * executeBindings pass takes those bits, reads only the model values they cover, and pushes icons,
 * label colors, bottom-container visibility and click listeners into the views. Outside the field
 * initializer, dirtyFlags is read and written only under a lock on this object, so changes
 * arriving during a pass are kept for the next one. Static inflate and bind methods build
 * instances, and small nested listener classes forward clicks to model methods.
 */
package com.gardevel.android_beichoo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.TipView;
import com.gardevel.android_beichoo.viewmodel.MainViewModel;

/**
 * Each of the four bottom tabs (search, chat, resume, personal) takes its icon from one model
 * getter, and its label color depends on whether that icon equals the tab's selected drawable.
 */
public class MainActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed to mapBindings as the included-layouts argument; null means no included layouts are
     * mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Maps view ids to slots in the bindings array, for views that have no expressions and so are
     * found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 16 sit above the expression views' slots 0 to 13, so the array passed to
        // mapBindings needs 17 entries.
        sViewsWithIds.put(R.id.guide_bottom, 14);
        sViewsWithIds.put(R.id.chat_unread, 15);
        sViewsWithIds.put(R.id.main_fragment, 16);
    }

    // views
    public final ImageView chatIcon;
    /**
     * The four public fields are the only views reachable from outside; the bound views stay
     * private and change only through executeBindings.
     */
    public final TipView chatUnread;
    public final LinearLayout guideBottom;
    public final FrameLayout mainFragment;
    private final RelativeLayout rootLayout;
    private final LinearLayout searchLayout;
    private final LinearLayout personalLayout;
    private final ImageView personalIcon;
    private final TextView personalText;
    private final FrameLayout bottomContainer;
    private final ImageView searchIcon;
    private final TextView searchText;
    private final FrameLayout chatLayout;
    private final TextView chatText;
    private final LinearLayout resumeLayout;
    private final ImageView resumeIcon;
    private final TextView resumeText;
    // variables
    private MainViewModel main;
    // cached click listeners
    private ResumeClickListener resumeClickListener;
    private ChatClickListener chatClickListener;
    private SearchClickListener searchClickListener;
    private BottomClickListener bottomClickListener;
    private PersonalClickListener personalClickListener;

    /**
     * Bit mask of pending work as laid out in the flag mapping at the end of the class; -1 sets
     * every bit, and the constructor soon replaces it with 0x40.
     */
    private long dirtyFlags = -1;

    /**
     * Called by the static bind methods after the root tag check, with root already inflated from
     * main_activity.
     */
    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, index 0, which setMain fills with the model through
        // updateRegistration(0, main).
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views indexed 0 to 16, using binding tags for
        // slots 0 to 13 and sViewsWithIds for slots 14 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sBindingComponent, sViewsWithIds);
        this.chatIcon = (ImageView) bindings[5];
        // Each bound view's lookup tag is cleared once the reference is stored, so later code can
        // use the tag slot for its own data.
        this.chatIcon.setTag(null);
        this.chatUnread = (TipView) bindings[15];
        this.guideBottom = (LinearLayout) bindings[14];
        this.mainFragment = (FrameLayout) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (LinearLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.personalLayout = (LinearLayout) bindings[10];
        this.personalLayout.setTag(null);
        this.personalIcon = (ImageView) bindings[11];
        this.personalIcon.setTag(null);
        this.personalText = (TextView) bindings[12];
        this.personalText.setTag(null);
        this.bottomContainer = (FrameLayout) bindings[13];
        this.bottomContainer.setTag(null);
        this.searchIcon = (ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.searchText = (TextView) bindings[3];
        this.searchText.setTag(null);
        this.chatLayout = (FrameLayout) bindings[4];
        this.chatLayout.setTag(null);
        this.chatText = (TextView) bindings[6];
        this.chatText.setTag(null);
        this.resumeLayout = (LinearLayout) bindings[7];
        this.resumeLayout.setTag(null);
        this.resumeIcon = (ImageView) bindings[8];
        this.resumeIcon.setTag(null);
        this.resumeText = (TextView) bindings[9];
        this.resumeText.setTag(null);
        // Registers this binding on the root view, so the library can find this binding again from
        // that view.
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings includes, so the first pass
        // fills every view even before a model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40 rather than OR-ing, since 0x40 already forces every view
     * to be rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether it came from invalidateAll, setMain or a model property
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 111 is accepted, and it is routed to setMain; any other id returns false
     * and the object is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
            case 111 :
                setMain((MainViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters: the observer moves to the new model first, the field is stored, then bit 0x1
     * is set before the rebind request, so the pass sees both the new model and the bit.
     */
    public void setMain(MainViewModel main) {
        // Puts main in observable slot 0, so its property callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, main);
        this.main = main;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model, or null, refreshes
            // all views and listeners.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 111 changed.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public MainViewModel getMain() {
        return main;
    }

    /**
     * Returning true makes the base class schedule a rebind; slot 0 is the only slot, and any
     * other slot returns false without touching dirtyFlags.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMain((MainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id from the model into one dirty bit; an unknown id returns false, so no
     * rebind is scheduled.
     */
    private boolean onChangeMain(MainViewModel main, int fieldId) {
        // Field id 0 marks the whole model dirty with bit 0x1, the same bit setMain uses.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty bits; each view group is written only if
     * its mask overlaps that snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the field cleared in one locked step, so a bit set while views
        // are being written stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            int icon1Value = 0;
            boolean iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1 = false;
            boolean iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2Value = false;
            int icon3Value = 0;
            Boolean mainBottomShow = null;
            BottomClickListener mainBottomListener = null;
            int icon4Value = 0;
            boolean iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4Drawable = false;
            int icon2Value = 0;
            boolean iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3Value = false;
            int iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3ValueTextViewColorListJavaLangObjectResumeTextColorTextViewColorListJavaLangObjectResumeTextHintColor = 0;
            int iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2ValueTextViewColorListJavaLangObjectChatTextColorTextViewColorListJavaLangObjectChatTextHintColor = 0;
            ResumeClickListener mainResumeListener = null;
            ChatClickListener mainChatListener = null;
            SearchClickListener mainSearchListener = null;
            int iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4DrawableTextViewColorListJavaLangObjectPersonalTextColorTextViewColorListJavaLangObjectPersonalTextHintColor = 0;
            int iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1TextViewColorListJavaLangObjectSearchTextColorTextViewColorListJavaLangObjectSearchTextHintColor = 0;
            PersonalClickListener mainPersonalListener = null;
            int mainBottomShowViewVISIBLEViewGONE = 0;
            // The model is read once into a local, so the whole pass uses one model even if
            // setMain runs meanwhile.
            MainViewModel main = this.main;

            // 0x7f covers bits 0x1 to 0x40; with none of them set, no model value is read and
            // every write block below is skipped.
            if ((dirtyFlags & 0x7fL) != 0) {


                // 0x43 is icon1 (0x2), model (0x1) and invalidate-all (0x40); e.g. after field id
                // 80 only 0x4 is set, so this block is skipped while the 0x45 chat block runs.
                if((dirtyFlags & 0x43L) != 0) {
                    // read main.icon1
                    icon1Value = main != null ? main.getIcon1() : 0;
                    // read main.icon1 == R.drawable.job_search_select
                    iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1 = (icon1Value) == (R.drawable.job_search_select);
                    // The bits set here mark which branch of the color choice was taken; the write
                    // blocks further down test only the lower bits.
                    if((dirtyFlags & 0x43L) != 0) {
                        if(iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read main.icon1 == R.drawable.job_search_select ? @color/three : @color/hint_color
                        iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1TextViewColorListJavaLangObjectSearchTextColorTextViewColorListJavaLangObjectSearchTextHintColor = ((iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1) ? (android.databinding.DynamicUtil.getColorFromResource(searchText, R.color.three)) : (android.databinding.DynamicUtil.getColorFromResource(searchText, R.color.hint_color)));
                }
                // Chat tab: with no model the icon value is 0, which cannot match chat_select, so
                // the label gets hint_color.
                if((dirtyFlags & 0x45L) != 0) {
                    // read main.icon2
                    icon2Value = main != null ? main.getIcon2() : 0;
                    // read main.icon2 == R.drawable.chat_select
                    iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2Value = (icon2Value) == (R.drawable.chat_select);
                    if((dirtyFlags & 0x45L) != 0) {
                        if(iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2Value) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read main.icon2 == R.drawable.chat_select ? @color/three : @color/hint_color
                        iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2ValueTextViewColorListJavaLangObjectChatTextColorTextViewColorListJavaLangObjectChatTextHintColor = ((iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2Value) ? (android.databinding.DynamicUtil.getColorFromResource(chatText, R.color.three)) : (android.databinding.DynamicUtil.getColorFromResource(chatText, R.color.hint_color)));
                }
                // Resume tab: the mask 0x49 joins icon3's bit 0x8 with 0x1 and 0x40, using the
                // same icon-to-color rule as the other tabs.
                if((dirtyFlags & 0x49L) != 0) {
                    // read main.icon3
                    icon3Value = main != null ? main.getIcon3() : 0;
                    // read main.icon3 == R.drawable.resume_select
                    iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3Value = (icon3Value) == (R.drawable.resume_select);
                    if((dirtyFlags & 0x49L) != 0) {
                        if(iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3Value) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read main.icon3 == R.drawable.resume_select ? @color/three : @color/hint_color
                        iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3ValueTextViewColorListJavaLangObjectResumeTextColorTextViewColorListJavaLangObjectResumeTextHintColor = ((iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3Value) ? (android.databinding.DynamicUtil.getColorFromResource(resumeText, R.color.three)) : (android.databinding.DynamicUtil.getColorFromResource(resumeText, R.color.hint_color)));
                }
                // Personal tab: mask 0x51 uses icon4's bit 0x10; the label color is three only
                // when icon4 equals personal_select.
                if((dirtyFlags & 0x51L) != 0) {
                    // read main.icon4
                    icon4Value = main != null ? main.getIcon4() : 0;
                    // read main.icon4 == R.drawable.personal_select
                    iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4Drawable = (icon4Value) == (R.drawable.personal_select);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4Drawable) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read main.icon4 == R.drawable.personal_select ? @color/three : @color/hint_color
                        iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4DrawableTextViewColorListJavaLangObjectPersonalTextColorTextViewColorListJavaLangObjectPersonalTextHintColor = ((iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4Drawable) ? (android.databinding.DynamicUtil.getColorFromResource(personalText, R.color.three)) : (android.databinding.DynamicUtil.getColorFromResource(personalText, R.color.hint_color)));
                }
                // bottomShow is a nullable Boolean, so the 0x61 block must handle three cases
                // instead of two.
                if((dirtyFlags & 0x61L) != 0) {

                        // read main.bottomShow
                        mainBottomShow = main != null ? main.getBottomShow() : null;
                    if((dirtyFlags & 0x61L) != 0) {
                        // The null check comes first because unboxing a null Boolean would throw;
                        // null and false both take the 0x200 branch.
                        if(mainBottomShow != null && mainBottomShow) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                            // read main.bottomShow ? View.VISIBLE : View.GONE (visible while unset)
                            mainBottomShowViewVISIBLEViewGONE = mainBottomShow != null ? (mainBottomShow ? View.VISIBLE : View.GONE) : View.VISIBLE;
                }
                // Only model-level bits reach here; with a null model all five listeners stay
                // null, and the setters below then clear any old click handling.
                if((dirtyFlags & 0x41L) != 0 && main != null) {



                        // read main::clickResume
                        mainResumeListener = (resumeClickListener == null ? (resumeClickListener = new ResumeClickListener()) : resumeClickListener).setValue(main);
                        // read main::clickChat
                        mainChatListener = (chatClickListener == null ? (chatClickListener = new ChatClickListener()) : chatClickListener).setValue(main);
                        // read main::clickSearch
                        mainSearchListener = (searchClickListener == null ? (searchClickListener = new SearchClickListener()) : searchClickListener).setValue(main);
                        // read main::showBottom
                        mainBottomListener = (bottomClickListener == null ? (bottomClickListener = new BottomClickListener()) : bottomClickListener).setValue(main);
                        // read main::clickPersonal
                        mainPersonalListener = (personalClickListener == null ? (personalClickListener = new PersonalClickListener()) : personalClickListener).setValue(main);
                }
        }
            // Each write block reuses the values computed above under the same mask, so a view is
            // written only in passes that recomputed its value.
            if((dirtyFlags & 0x45L) != 0) {
                    // read setImageUrl(chatIcon, main.icon2)
                    com.gardevel.android_beichoo.adapter2.BindingAdapters.setImageUrl(this.chatIcon, icon2Value);
                    this.chatText.setTextColor(iconEqualsChatSelectMainViewModelDrawableChatSelectIcon2ValueTextViewColorListJavaLangObjectChatTextColorTextViewColorListJavaLangObjectChatTextHintColor);
            }
            // Listeners are reset on a model change or a full invalidation, not on single property
            // changes, because they hold the model rather than its values.
            if((dirtyFlags & 0x41L) != 0) {
                this.searchLayout.setOnClickListener(mainSearchListener);
                this.personalLayout.setOnClickListener(mainPersonalListener);
                this.bottomContainer.setOnClickListener(mainBottomListener);
                this.chatLayout.setOnClickListener(mainChatListener);
                this.resumeLayout.setOnClickListener(mainResumeListener);
            }
            if((dirtyFlags & 0x51L) != 0) {
                    // read setImageUrl(personalIcon, main.icon4)
                    com.gardevel.android_beichoo.adapter2.BindingAdapters.setImageUrl(this.personalIcon, icon4Value);
                    this.personalText.setTextColor(iconEqualsPersonalSelectMainViewModelDrawablePersonalSelectMainIcon4DrawableTextViewColorListJavaLangObjectPersonalTextColorTextViewColorListJavaLangObjectPersonalTextHintColor);
            }
            // Visibility table: null gives VISIBLE, true gives VISIBLE, false gives GONE.
            if((dirtyFlags & 0x61L) != 0) {
                    // read main.bottomShow ? View.VISIBLE : View.GONE
                    this.bottomContainer.setVisibility(mainBottomShowViewVISIBLEViewGONE);
            }
            // The raw drawable id from icon1, or 0 with no model, is passed on to
            // BindingAdapters.setImageUrl.
            if((dirtyFlags & 0x43L) != 0) {
                    // read setImageUrl(searchIcon, main.icon1)
                    com.gardevel.android_beichoo.adapter2.BindingAdapters.setImageUrl(this.searchIcon, icon1Value);
                    this.searchText.setTextColor(iconEqualsJobSearchSelectMainViewModelDrawableJobSearchSelectIconValue1TextViewColorListJavaLangObjectSearchTextColorTextViewColorListJavaLangObjectSearchTextHintColor);
            }
            // The resume icon and label are written together, both driven by icon3 from the same
            // pass.
            if((dirtyFlags & 0x49L) != 0) {
                    // read setImageUrl(resumeIcon, main.icon3)
                    com.gardevel.android_beichoo.adapter2.BindingAdapters.setImageUrl(this.resumeIcon, icon3Value);
                    this.resumeText.setTextColor(iconEqualsResumeSelectMainViewModelDrawableResumeSelectIcon3ValueTextViewColorListJavaLangObjectResumeTextColorTextViewColorListJavaLangObjectResumeTextHintColor);
            }
    }


    /**
     * Uses the default binding component; the inflation goes through DataBindingUtil, which
     * returns the binding for the inflated layout.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates main_activity under root and casts the binding that DataBindingUtil returns for it.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MainActivityBinding)android.databinding.DataBindingUtil.inflate(inflater,
            R.layout.main_activity, root, attachToRoot, bindingComponent);
    }
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind, so the root tag check
     * applies here too.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_activity, null, false), bindingComponent);
    }
    public static MainActivityBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag layout/main_activity_0; any other tag, including null,
     * throws a RuntimeException naming the tag it found.
     */
    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class PersonalClickListener implements View.OnClickListener {
        private MainViewModel value;

        /**
         * Returns null for a null model, so setOnClickListener receives null and the view has no
         * click handler rather than one with no target.
         */
        public PersonalClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The value is set before the listener is attached, because executeBindings only attaches
         * a listener returned by setValue with a non-null model.
         */
        @Override
        public void onClick(View view) {
            this.value.clickPersonal(view);
        }
    }

    /**
     * Bound to bottomContainer; clicks go to the model's showBottom with the clicked view.
     */
    public static class BottomClickListener implements View.OnClickListener {
        private MainViewModel value;

        public BottomClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showBottom(view);
        }
    }

    /**
     * Bound to searchLayout; clicks go to clickSearch on the model last passed to setValue.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private MainViewModel value;

        public SearchClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.clickSearch(view);
        }
    }

    /**
     * Bound to chatLayout, the frame that holds chatIcon and chatText; clicks go to clickChat.
     */
    public static class ChatClickListener implements View.OnClickListener {
        private MainViewModel value;

        public ChatClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.clickChat(view);
        }
    }

    /**
     * Bound to resumeLayout; like the other listeners it reads the model at click time, so a later
     * setValue changes the target without re-attaching.
     */
    public static class ResumeClickListener implements View.OnClickListener {
        private MainViewModel value;

        public ResumeClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.clickResume(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): main.icon1
        flag 2 (0x4L): main.icon2
        flag 3 (0x8L): main.icon3
        flag 4 (0x10L): main.icon4
        flag 5 (0x20L): main.bottomShow
        flag 6 (0x40L): null
        flag 7 (0x80L): main.icon4 == R.drawable.personal_select ? @color/three : @color/hint_color
        flag 8 (0x100L): main.icon4 == R.drawable.personal_select ? @color/three : @color/hint_color
        flag 9 (0x200L): main.bottomShow ? View.VISIBLE : View.GONE
        flag 10 (0x400L): main.bottomShow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): main.icon2 == R.drawable.chat_select ? @color/three : @color/hint_color
        flag 12 (0x1000L): main.icon2 == R.drawable.chat_select ? @color/three : @color/hint_color
        flag 13 (0x2000L): main.icon3 == R.drawable.resume_select ? @color/three : @color/hint_color
        flag 14 (0x4000L): main.icon3 == R.drawable.resume_select ? @color/three : @color/hint_color
        flag 15 (0x8000L): main.icon1 == R.drawable.job_search_select ? @color/three : @color/hint_color
        flag 16 (0x10000L): main.icon1 == R.drawable.job_search_select ? @color/three : @color/hint_color
    flag mapping end*/
}
