/*
 * Holds an int taskType together with two lists. Each broker entry has an image url, an image
 * width and height, and an int brokerId. Each task entry has a name and two ints, target and
 * current. Both lists pass through their accessors by reference and are null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarUpgradeTaskModel {
    private int taskType;
    private List<BrokersBean> brokers;
    private List<TasksBean> tasks;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public List<BrokersBean> getBrokers() {
        return brokers;
    }

    public void setBrokers(List<BrokersBean> brokers) {
        this.brokers = brokers;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    public static class BrokersBean {
        private String imageUrl;
        private int imageWidth;
        /**
         * Image size is held as two ints that default to 0 when not set.
         */
        private int imageHeight;
        private int brokerId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }
    }

    /**
     * A task's progress can be read as current against target, for example current 3 of target 5.
     * A caller dividing the two must guard against a target of 0, the default when never set.
     */
    public static class TasksBean {
        private String name;
        private int target;
        private int current;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }
    }
}
