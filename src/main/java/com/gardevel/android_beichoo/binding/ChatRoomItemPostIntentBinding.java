/*
 * Binds the chat_room_item_post_intent layout to a raw Map and shows its "name", "degree_from",
 * "work_year" and "area" entries in four text views. setMap sets the single variable bit and
 * requests a rebind; executeBindings then reads the four keys, replaces each null value with a
 * fallback, and sets the texts. The map is not observed, so edits to its contents appear only
 * after setMap or invalidateAll is called again. salaryText and labelsLayout are exposed to
 * callers and are not set here.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CustomLabelLayout;

import java.util.Map;

public class ChatRoomItemPostIntentBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * salary and labels carry no binding expression, so they sit in slots 5 and 6 after the root
	 * and the four tagged text views in slots 0 to 4.
	 */
	private static final SparseIntArray viewIdMap;

	static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.salary, 5);
        viewIdMap.put(R.id.labels, 6);
    }

    private Map map;

	// bit 0: map, bit 1: initial binding
	private long dirtyFlags = -1;

	public final CustomLabelLayout labelsLayout;

	private final LinearLayout root;

	private final TextView nameText;

	private final TextView degreeText;

	private final TextView workYearText;

	private final TextView areaText;

	public final TextView salaryText;

    public ChatRoomItemPostIntentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, which matches onFieldChange returning
        // false for every call.
        super(bindingComponent, root, 0);
		// Seven slots are filled; salaryText and labelsLayout keep their tags since nothing binds
		// to them.
		Object[] map = mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap);

        labelsLayout = (CustomLabelLayout) map[6];
        this.root = (LinearLayout) map[0];
		this.root.setTag(null);
        nameText = (TextView) map[1];
        nameText.setTag(null);
        degreeText = (TextView) map[2];
        degreeText.setTag(null);
        workYearText = (TextView) map[3];
        workYearText.setTag(null);
        areaText = (TextView) map[4];
        areaText.setTag(null);
        salaryText = (TextView) map[5];
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Sets only the initial-binding bit 0x2; it and the map bit 0x1 both fall in mask
				// 0x3, so either one rebinds all four texts.
				dirtyFlags = 0x2L;
		}
		requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
        return false;
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 113 is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (113 == variableId) {
            setMap((Map) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

	public void setMap(Map map) {
		this.map = map;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(113);
		super.requestRebind();
    }

	public Map getMap() {
		return map;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0;
		}
		java.lang.Object mapGetDegree_froMJavaLangString = null;
		java.lang.Object mapGetAreaJavaLangString = null;
		java.lang.Object mapGetNameJavaLangString = null;
		boolean mapGetArea_StringMap = false;
		java.lang.Object mapGetWork_yearJavaLangString = null;
		// The map is read without type parameters, so the four values are plain Objects until the
		// CharSequence casts at the end.
		java.util.Map map = this.map;
		boolean mapGetNameJavaLangStringIsEmpty = false;
		boolean mapGetDegree_froMJavaLangStringIsEmpty = false;
		boolean mapGetWork_yearJavaLangStringIsEmpty = false;

		// A null map and a missing key both leave the value null; a present non-null value is used
		// as is, even when it is an empty string.
		if ((dirtyFlags & 0x3L) != 0) {

				if (map != null) {
					// read map.get("name")
					mapGetNameJavaLangString = map.get("name");
					// read map.get("degree_from")
					mapGetDegree_froMJavaLangString = map.get("degree_from");
					// read map.get("work_year")
					mapGetWork_yearJavaLangString = map.get("work_year");
					// read map.get("area")
					mapGetAreaJavaLangString = map.get("area");
				}


				// read (map.get("area")) == (null)
				mapGetArea_StringMap = (mapGetAreaJavaLangString) == (null);
				// read (map.get("name")) == (null)
				mapGetNameJavaLangStringIsEmpty = (mapGetNameJavaLangString) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(mapGetArea_StringMap) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(mapGetNameJavaLangStringIsEmpty) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
				// read (map.get("degree_from")) == (null)
				mapGetDegree_froMJavaLangStringIsEmpty = (mapGetDegree_froMJavaLangString) == (null);
				// read (map.get("work_year")) == (null)
				mapGetWork_yearJavaLangStringIsEmpty = (mapGetWork_yearJavaLangString) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(mapGetWork_yearJavaLangStringIsEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(mapGetDegree_froMJavaLangStringIsEmpty) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
		}
			// Fallbacks apply only to null values: degree_from shows the unauthenticated string,
			// work_year the unlimited string, name the unknow_user string, and area an empty
			// string. For example a map holding only name "abc" shows abc, the two resource
			// strings and a blank area.
			if ((dirtyFlags & 0x3L) != 0) {

					if(mapGetDegree_froMJavaLangStringIsEmpty) {
						// read @string/unauthenticated
						mapGetDegree_froMJavaLangString = degreeText.getResources().getString(R.string.unauthenticated);
					}

					if(mapGetWork_yearJavaLangStringIsEmpty) {
						// read @string/unlimited
						mapGetWork_yearJavaLangString = workYearText.getResources().getString(R.string.unlimited);
					}

					if(mapGetArea_StringMap) {
						mapGetAreaJavaLangString = "";
					}

					if(mapGetNameJavaLangStringIsEmpty) {
						// read @string/unknow_user
						mapGetNameJavaLangString = nameText.getResources().getString(R.string.unknow_user);
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Each value is cast to CharSequence, so any entry present in the map must be a String
			// or other CharSequence, or the cast throws ClassCastException.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (CharSequence) mapGetNameJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, (CharSequence) mapGetDegree_froMJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.workYearText, (CharSequence) mapGetWork_yearJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, (CharSequence) mapGetAreaJavaLangString);
		}
	}
	public static ChatRoomItemPostIntentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomItemPostIntentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatRoomItemPostIntentBinding)DataBindingUtil.inflate(inflater,
                R.layout.chat_room_item_post_intent, root, attachToRoot,
                bindingComponent);
    }
    public static ChatRoomItemPostIntentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the layout is inflated detached and handed straight to bind.
     */
    public static ChatRoomItemPostIntentBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_room_item_post_intent, null, false),
                bindingComponent);
    }
    public static ChatRoomItemPostIntentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomItemPostIntentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/chat_room_item_post_intent_0"; any other view
        // makes bind throw a RuntimeException naming the tag it found.
        if (!"layout/chat_room_item_post_intent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatRoomItemPostIntentBinding(bindingComponent, view);
    }

}
