// Stand-in for the B4XPages library's manager class (b4xpagesmanager): written from its callers in
// this app. One manager per process keeps the pages of the activity main. Each page gets a root
// panel filling the activity's content; only the page on top of the stack is visible.
package com.syvinia.imbabura;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class b4xpagesmanager {

    /** What the manager knows of one page; callers read only Id. */
    public static class _b4xpageinfo {
        public String Id;
        public Object B4XPage;
        public B4XViewWrapper Root;
    }

    public static final String MAIN_PAGE_ID = "mainpage";

    /** Page transition time in ms; 0 shows pages at once. */
    public int _transitionanimationduration = 0;
    /** Logs every page event when true. */
    public boolean _logevents = false;

    private final LinkedHashMap<String, _b4xpageinfo> pages = new LinkedHashMap<>();
    private final ArrayList<_b4xpageinfo> stack = new ArrayList<>();
    private Activity activity;

    /** Binds the manager to a (new) activity and forgets the pages of an earlier one. */
    public void attach(Activity activity) {
        this.activity = activity;
        pages.clear();
        stack.clear();
    }

    /** Registers the main page under "mainpage", raises its B4XPage_Created and shows it. */
    public void addMainPage(Object mainPage) {
        addPageAndCreate(MAIN_PAGE_ID, mainPage);
        showPage(MAIN_PAGE_ID);
    }

    public _b4xpageinfo _gettoppage() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Registers the page, creates its root panel and raises B4XPage_Created(root) before returning. */
    public void addPageAndCreate(String id, Object page) {
        id = id.toLowerCase(Locale.ROOT);
        _b4xpageinfo old = pages.remove(id);
        if (old != null) {
            stack.remove(old);
            View oldView = (View) old.Root.getObject();
            if (oldView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }
        }
        _b4xpageinfo info = new _b4xpageinfo();
        info.Id = id;
        info.B4XPage = page;
        info.Root = createRoot(page);
        pages.put(id, info);
        raise(info, "b4xpage_created", info.Root);
    }

    /** Puts the page on top of the stack and raises B4XPage_Appear on it (Disappear on the one below at once). */
    public void showPage(String id) {
        _b4xpageinfo info = pages.get(id.toLowerCase(Locale.ROOT));
        if (info == null) {
            BA.LogInfo("B4XPages: no page with id " + id);
            return;
        }
        _b4xpageinfo previous = _gettoppage();
        stack.remove(info);
        stack.add(info);
        if (previous != null && previous != info) {
            hide(previous);
            raise(previous, "b4xpage_disappear");
        }
        reveal(info);
        appearLater(info);
    }

    /**
     * Takes the page off the stack; if it was on top, the page below appears. The main page and pages
     * not on the stack are left alone. B4XPage_CloseRequest is not raised here.
     */
    public void closePage(Object page) {
        _b4xpageinfo info = findByPage(page);
        if (info == null || info.Id.equals(MAIN_PAGE_ID) || !stack.contains(info)) {
            return;
        }
        boolean wasTop = info == _gettoppage();
        stack.remove(info);
        hide(info);
        if (wasTop) {
            raise(info, "b4xpage_disappear");
            _b4xpageinfo top = _gettoppage();
            if (top != null) {
                reveal(top);
                appearLater(top);
            }
        }
    }

    /**
     * The back key: asks the top page through B4XPage_CloseRequest and, when its ResumableSub completes
     * with True, closes that page (the main page finishes the activity). A page without the sub closes.
     */
    public void handleBackKey() {
        _b4xpageinfo top = _gettoppage();
        if (top == null) {
            finishActivity();
            return;
        }
        Object page = top.B4XPage;
        Runnable allowed = top.Id.equals(MAIN_PAGE_ID) ? this::finishActivity : () -> closePage(page);
        BA pageBA = BA.of(page);
        if (!pageBA.subExists("b4xpage_closerequest")) {
            allowed.run();
            return;
        }
        Object result = pageBA.raiseEvent(null, "b4xpage_closerequest");
        if (result instanceof Common.ResumableSubWrapper) {
            ((Common.ResumableSubWrapper) result).getObject().whenComplete(value -> {
                if (Boolean.TRUE.equals(value)) {
                    allowed.run();
                }
            });
        } else if (Boolean.TRUE.equals(result)) {
            allowed.run();
        }
    }

    public Object getPage(String id) {
        _b4xpageinfo info = pages.get(id.toLowerCase(Locale.ROOT));
        return info == null ? null : info.B4XPage;
    }

    public String getPageId(Object page) {
        _b4xpageinfo info = findByPage(page);
        if (info != null) {
            return info.Id;
        }
        String name = page.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private _b4xpageinfo findByPage(Object page) {
        for (_b4xpageinfo info : pages.values()) {
            if (info.B4XPage == page) {
                return info;
            }
        }
        return null;
    }

    private Activity activity() {
        return activity != null ? activity : BA.mainActivity;
    }

    private void finishActivity() {
        Activity a = activity();
        if (a != null) {
            a.finish();
        }
    }

    /** A panel the size of the activity's content, laid out at once so the page can size its views. */
    private B4XViewWrapper createRoot(Object page) {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(BA.of(page), "");
        View view = (View) panel.getObject();
        Activity a = activity();
        ViewGroup content = a == null ? null : (ViewGroup) a.findViewById(android.R.id.content);
        Context context = a != null ? a : BA.applicationContext;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = content != null && content.getWidth() > 0 ? content.getWidth() : metrics.widthPixels;
        int height = content != null && content.getHeight() > 0 ? content.getHeight() : metrics.heightPixels;
        view.setVisibility(View.GONE);
        if (content != null) {
            content.addView(view, width, height);
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }

    private void reveal(_b4xpageinfo info) {
        View view = (View) info.Root.getObject();
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        if (_transitionanimationduration > 0) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(_transitionanimationduration);
        }
    }

    private void hide(_b4xpageinfo info) {
        ((View) info.Root.getObject()).setVisibility(View.GONE);
    }

    /**
     * B4XPage_Appear comes after the code that showed the page has run (the pages set the fields
     * their Appear reads after ShowPage), and only if the page is still on top then.
     */
    private void appearLater(_b4xpageinfo info) {
        BA.post(() -> {
            if (_gettoppage() == info) {
                raise(info, "b4xpage_appear");
            }
        });
    }

    private void raise(_b4xpageinfo info, String event, Object... params) {
        if (_logevents) {
            BA.LogInfo(event + " [" + info.Id + "]");
        }
        BA.of(info.B4XPage).raiseEvent(null, event, params);
    }
}
