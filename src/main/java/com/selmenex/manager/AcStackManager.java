/*
 * Keeps a process-wide stack of open activities so that code can read the topmost one, move a
 * reopened activity to the top, and finish activities from the top down. One lazily created
 * instance shares a static Stack. pushActivity creates that stack, so it is called before the
 * other methods. Both removal and finishing take the activity out of the stack, which lets the
 * finishing loops end.
 */
package com.selmenex.manager;

import android.app.Activity;

import java.util.Stack;

public class AcStackManager {
    private static AcStackManager instance;
    /**
     * Static, so every caller sees the same list; the last element is the top.
     */
    private static Stack<Activity> activityStack;

    private AcStackManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static AcStackManager getInstance() {
        if (instance == null) {
            synchronized (AcStackManager.class) {
                if (instance == null) {
                    instance = new AcStackManager();
                }
            }
        }
        return instance;
    }

    //得到Activity栈中栈顶的Activity
    public Activity getTopActivity() {
        // Returns null when the stack was never created or is empty.
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.lastElement();
        }
        return null;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        Activity topactivity = getTopActivity();
        // Example: with the stack [A, B, C], pushing C changes nothing and pushing B gives [A, C,
        // B].
        if (topactivity != null && topactivity == activity) { //避免多次监听到重复打开的Activity
            return;
        //如果已经存在, 移除旧的, 添加到最顶端的一处
        } else if (contains(activity)) {
            removeActivity(activity);
        }
        activityStack.add(activity);
    }

    //关闭所有的Activity
    public void finishAll() {
        // finishActivity removes each top entry, so the next call returns the one below it, until
        // null ends the loop.
        Activity activity = getTopActivity();
        while (activity != null) {
            finishActivity(activity);
            activity = getTopActivity();
        }
    }

    /**
     * Matches by reference, not by equals.
     */
    public boolean contains(Activity activity) {
        for (Activity act : activityStack) {
            if (act == activity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes from the top down until the top activity's exact class equals clazz and keeps that
     * one. With [A, B, C], finishUntil(B.class) finishes C and leaves [A, B]; if no class matches,
     * every activity is finished.
     */
    public void finishUntil(Class<?> clazz) {
        Activity topactivity = getTopActivity();
        while (topactivity != null) {
            if (topactivity.getClass().equals(clazz)) {
                break;
            }
            finishActivity(topactivity);
            topactivity = getTopActivity();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
