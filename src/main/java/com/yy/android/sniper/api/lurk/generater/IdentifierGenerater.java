/*
 * Builds readable text identifiers for clicked views. It remembers fragment root views with their
 * fragment names in a WeakHashMap. It then walks a view's parents up to the window's decor view,
 * collecting the activity name, ListView or RecyclerView markers, the nearest enclosing fragment's
 * name and TextView contents.
 */
package com.yy.android.sniper.api.lurk.generater;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class IdentifierGenerater {

    private final String DecorView = "com.android.internal.policy.PhoneWindow$DecorView";

    private final String ListView = "android.widget.ListView";

    private final String ListView_Name = "ListView";

    private final String RecyclerView = "android.support.v7.widget.RecyclerView";

    private final String RecyclerView_Name = "RecyclerView";

    private final String UNKNOWN = "unknown";

    private final String CONNECTOR = "_";

    /**
     * Weak keys let an entry disappear once its root view is no longer referenced elsewhere, even
     * without removeFragmentName.
     */
    private Map<View, String> mFragmentNameMap;


    public IdentifierGenerater() {
        mFragmentNameMap = new WeakHashMap<>();

    }


    public void addFragmentName(View rootView, String fragmentName) {
        mFragmentNameMap.put(rootView, fragmentName);
    }

    public void removeFragmentName(String fragmentName) {

        View deleteView = null;
        Set<Map.Entry<View, String>> entrySet = mFragmentNameMap.entrySet();
        // Only the first entry whose name matches, ignoring case, is removed; other roots
        // registered under the same name stay.
        for (Map.Entry<View, String> entry : entrySet) {
            if (entry.getValue().equalsIgnoreCase(fragmentName)) {
                deleteView = entry.getKey();
                break;
            }
        }

        if (deleteView != null) {
            mFragmentNameMap.remove(deleteView);
        }
    }


    /**
     * For example, an ArrayAdapter row at position 3 gives ArrayAdapter[index:3]childView before
     * text and path are added.
     */
    public String getListItemViewIdentifier(AdapterView<?> adapterView, View childView, int position) {
        StringBuffer defaultName = new StringBuffer();
        defaultName.append(adapterView.getAdapter().getClass().getSimpleName());
        defaultName.append("[index:");
        defaultName.append(position);
        defaultName.append("]");
        defaultName.append("childView");

        return getViewIdentifier(childView, defaultName.toString());
    }

    public String getOnClickViewIdentifier(View view) {
        // For example, a Button with id 5 and text OK becomes Button<ResId:5>[content:OK] after
        // getViewText.
        String defaultName = String.format("%s<ResId:%s>", view.getClass().getSimpleName(), String.valueOf(view.getId()));
        return getViewIdentifier(view, defaultName);
    }


    /**
     * 解析顺序:
     * 1. 解析最近的父容器Context, 确认在Activity or Fragment,不做Task等的解析
     * 2. Activity ====> parentView[] ===> 在View树中发现Fragment 的Parent结束向上遍历
     * 遇到 DecorView 时结束遍历
     */
    public String getViewIdentifier(View view, String defaultName) {

        StringBuffer pathName = new StringBuffer();

        // The view's own text is appended first; any TextView parents met during the walk add
        // theirs after it.
        defaultName = getViewText(view, defaultName);

        // Only views whose context is an Activity get a path; any other context falls through to
        // the unknown prefix.
        if (view.getContext() instanceof Activity) {
            pathName.append(view.getContext().getClass().getSimpleName());
            pathName.append(CONNECTOR);

            ViewParent viewParent = view.getParent();

            Log.e("getViewIdentifier", "parentView \u904d\u5386\u5f00\u59cb------->");
            while (viewParent != null) {
                String className = viewParent.getClass().getName();

                // Class names are compared with the fixed strings above, ignoring case, so
                // subclasses and other decor view class names do not match.
                if (className.equalsIgnoreCase(DecorView)) {

                    break;
                }
                Log.e("getViewIdentifier", "parentView------->" + className);
                // The nearest registered fragment root ends the walk. Its name is appended after
                // the activity name and any markers already added, giving for example
                // MainActivity_HomeFragment_Button<ResId:5>[content:OK].
                if (isFragmentRootView(viewParent)) {
                    //父类为Fragment RootView
                    pathName.append(mFragmentNameMap.get(viewParent));
                    pathName.append(CONNECTOR);
                    pathName.append(defaultName);
                    return pathName.toString();

                }

                // Markers are appended in the order the walk meets them, innermost container
                // first.
                if (className.equalsIgnoreCase(ListView)) {

                    pathName.append(ListView_Name);
                    pathName.append(CONNECTOR);

                }


                if (className.equalsIgnoreCase(RecyclerView)) {

                    pathName.append(RecyclerView_Name);
                    pathName.append(CONNECTOR);

                }


                if (viewParent instanceof View) {
                    defaultName = getViewText((View) viewParent, defaultName);
                }

                viewParent = viewParent.getParent();
            }

            // Reached when no fragment root was found before the decor view or the top of the
            // tree.
            pathName.append(defaultName);

            return pathName.toString();
        }

        // For example, a non-Activity context gives unknown_Button<ResId:5>.
        pathName.append(UNKNOWN);
        pathName.append(CONNECTOR);
        pathName.append(defaultName);
        return pathName.toString();
    }


    /**
     * 如果为TextView 则进入text 被View 重现
     */
    public String getViewText(View view, String defaultName) {
        // Empty text leaves the name unchanged.
        if (view instanceof TextView && !((TextView) view).getText().toString().equalsIgnoreCase("")) {
            return String.format("%s[content:%s]", defaultName, ((TextView) view).getText().toString());
        }
        return defaultName;
    }

    public boolean isFragmentRootView(ViewParent parentView) {
        return mFragmentNameMap.keySet().contains(parentView);
    }


}
