/*
 * Runs Task objects one at a time on a single background thread shared by every TaskQueue
 * instance, and cancels them on request. Task adapts AsyncTask so that subclasses implement only
 * runInBackground, plus an optional onAfterPostExecute that runs on the main thread after the work
 * completes.
 */
package com.solvator.basiclib.widget.largeimage;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class TaskQueue{
    /**
     * Static, so tasks from all queues wait behind each other in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * 执行任务
     *
     * @param task
     */
    public void execute(Task task) {
        if (task == null) {
            return;
        }

        task.executeOnExecutor(executor);
    }

    /**
     * 取消任务
     *
     * @param task
     */
    public void cancel(Task task) {
        if (task == null) {
            return;
        }

        // Passing true lets a task that is already running be interrupted; a cancelled task gets
        // onCancelled instead of onAfterPostExecute.
        task.cancel(true);
    }
    static abstract class Task extends AsyncTask<Void, Void, Void> {

        protected abstract void runInBackground();
        /**
         * Empty by default; subclasses override it for main-thread work after a normal finish.
         */
        protected void onAfterPostExecute(){}
        @Override
        protected void onCancelled(){}

        @Override
        protected final Void doInBackground(Void... params) {
            runInBackground();
            return null;
        }


        @TargetApi(11)
        @Override
        protected final void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        protected final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onAfterPostExecute();
        }

    }

}
