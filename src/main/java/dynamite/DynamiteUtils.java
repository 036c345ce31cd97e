/*
 * Static helpers that share global state. They cover a layout step that pins a widget to its
 * container's edges in an equation system, a bit-mask test, and a lazily cached class loader taken
 * from a long-lived "GmsDynamite" thread. getDynamiteClassLoader finds or starts that thread
 * inside a "dynamiteLoader" thread group, keeps it in loaderThread, and caches the thread's
 * context class loader in cachedClassLoader. The task queues, symbols and dispatcher flags are
 * declared here but not used by these methods.
 */
package dynamite;

import android.os.Looper;
import android.util.Log;

import kotlinx.coroutines.internal.Symbol;

import tasks.TaskQueue;

public abstract class DynamiteUtils {
    public static ClassLoader cachedClassLoader;
    public static final TaskQueue mainThreadTaskQueue = new TaskQueue(3);
    public static Thread loaderThread;
    public static boolean loaderCreated;
    public static final TaskQueue backgroundThreadTaskQueue = new TaskQueue(4);
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    public static final boolean[] isMainDispatcherOn = new boolean[3];

    // Pins the widget's edges to fixed positions on each axis where it fills the container.
    public static void resolveMatchConstraint(layout.WidgetContainer container, solver.EquationSystem system, layout.Widget widget) {
        // Both resolutions start at -1 and become 2 only on an axis that is pinned below.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int[] containerBehaviors = container.dimensionBehaviors;
        int[] widgetBehaviors = widget.dimensionBehaviors;
        // The horizontal axis is pinned when the container's behavior is not 2 and the widget's
        // behavior is 4. For example, a container width of 100 with a left margin of 10 and a
        // right margin of 5 gives edges at 10 and 95 and a width of 85.
        if (containerBehaviors[0] != 2 && widgetBehaviors[0] == 4) {
            layout.Anchor left = widget.leftAnchor;
            int leftMargin = left.margin;
            layout.Anchor right = widget.rightAnchor;
            int rightEdge = container.getWidth() - right.margin;
            left.variable = system.createVariable(left);
            right.variable = system.createVariable(right);
            system.addEquality(left.variable, leftMargin);
            system.addEquality(right.variable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            int width = rightEdge - leftMargin;
            widget.width = width;
            int minWidth = widget.minWidth;
            // The minimum only widens the stored width, while the equalities still hold the edges
            // in place: a minWidth of 90 makes the width 90 against edges at 10 and 95.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        // The same test on index 1 governs the vertical axis, with the top and bottom anchors.
        if (container.dimensionBehaviors[1] != 2 && widgetBehaviors[1] == 4) {
            layout.Anchor top = widget.topAnchor;
            int topMargin = top.margin;
            layout.Anchor bottom = widget.bottomAnchor;
            int bottomEdge = container.getHeight() - bottom.margin;
            top.variable = system.createVariable(top);
            bottom.variable = system.createVariable(bottom);
            system.addEquality(top.variable, topMargin);
            system.addEquality(bottom.variable, bottomEdge);
            // The baseline is pinned at topMargin plus baselineDistance when that distance is
            // positive or visibility equals 8. A topMargin of 4 with a distance of 12 puts it at
            // 16.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                layout.Anchor baseline = widget.baselineAnchor;
                baseline.variable = system.createVariable(baseline);
                system.addEquality(widget.baselineAnchor.variable, topMargin + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = bottomEdge - topMargin;
            widget.height = height;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * True only when every bit of flag is set in flags. With flags 6, flag 2 gives true and flag 3
     * gives false, and a flag of 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Synchronized on the class, so concurrent callers do not run the lookup at the same time. A
     * null result is not kept as final, because the null check below sends the next call through
     * the lookup again.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (cachedClassLoader == null) {
            Thread thread = loaderThread;
            ClassLoader classLoader = null;
            // The thread search runs only while no thread is remembered. Once loaderThread is set,
            // it is reused.
            if (thread == null) {
                // The search starts from the thread group of the main looper's thread, so every
                // caller looks in the same place.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup == null) {
                    thread = null;
                } else {
                    // The Void.class lock covers finding or creating the group and the thread for
                    // all code that holds the same lock.
                    synchronized (Void.class) {
                        try {
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;
                            for (int i = 0; i < activeGroupCount; i++) {
                                ThreadGroup candidateGroup = groups[i];
                                if ("dynamiteLoader".equals(candidateGroup.getName())) {
                                    loaderGroup = candidateGroup;
                                    break;
                                }
                            }
                            // When no "dynamiteLoader" group exists yet, a new one is created
                            // under the main thread's group.
                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[activeCount];
                            loaderGroup.enumerate(threads);
                            int j = 0;
                            while (true) {
                                if (j >= activeCount) {
                                    thread = null;
                                    break;
                                }
                                Thread candidate = threads[j];
                                if ("GmsDynamite".equals(candidate.getName())) {
                                    thread = candidate;
                                    break;
                                }
                                j++;
                            }
                            // No running loader thread was found, so start one.
                            if (thread == null) {
                                thread = new LoaderThread(loaderGroup);
                                // A new thread starts with a null context class loader, so the
                                // read below returns null until something sets one.
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // On a SecurityException, thread stays null unless it was already
                            // found, and no thread is started.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                // Storing null here leaves the next call free to search again.
                loaderThread = thread;
            }
            if (thread != null) {
                // Locks the thread's own monitor, which LoaderThread.run waits on. The wait
                // releases that monitor, so this block can enter.
                synchronized (thread) {
                    try {
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                    }
                }
            }
            // Stored even when null, in which case the next call repeats the lookup.
            cachedClassLoader = classLoader;
        }
        return cachedClassLoader;
    }
}
