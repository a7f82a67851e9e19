/*
 * Holds a configuration set: a flag, a boxed version number, a list of ConfigsBean entries and an
 * untyped list. Each ConfigsBean describes one setting item (ranges, step, flags, label text) and
 * owns a list of OptionsBean choices. Both nested types implement Parcelable: writeToParcel writes
 * fields in a fixed order and the Parcel constructor reads them back in that same order, with
 * CREATOR linking the two. OptionsBean compares by value alone, which decides how lists and sets
 * of options match.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConditionConfigResponse {
    private boolean cN;
    /**
     * Integer rather than int, so an unset version reads as null instead of 0; unboxing it into an
     * int while it is null throws NullPointerException.
     */
    private Integer version;
    private List<ConfigsBean> configs;
    /**
     * An Object-typed list, so elements must be cast before use.
     */
    private List<Object> configBeanEntityToOne;

    public boolean isCN() {
        return cN;
    }

    public void setCN(boolean cN) {
        this.cN = cN;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    public List<Object> getConfigBeanEntityToOne() {
        return configBeanEntityToOne;
    }

    public void setConfigBeanEntityToOne(List<Object> configBeanEntityToOne) {
        this.configBeanEntityToOne = configBeanEntityToOne;
    }

    /**
     * Only this nested class and OptionsBean are Parcelable; the outer class is not, so this code
     * can write only ConfigsBean items, not the whole object, to a Parcel.
     */
    public static class ConfigsBean implements Parcelable {
        private String type;
        private boolean itemChange;
        private double defaultMin;
        private double defaultMax;
        /**
         * Starts as an empty list, so a bean made with the no-arg constructor returns a non-null
         * list; setOptions(null), or reading a parcel that held a null list, replaces it with
         * null.
         */
        private List<OptionsBean> options = new ArrayList<>();
        private String buriedPointName;
        private double defaultX;
        private int itemType;
        private String name;
        private String nameLabel;
        /**
         * min, max, step and the three defaults are stored as given; no code here relates them to
         * each other.
         */
        private double min;
        private double max;
        private double step;
        private boolean oneWay;
        private boolean reverse;
        private String key;
        private String unit;
        private boolean plusFlag;
        private boolean render;
        private boolean visible;
        private boolean advanced;
        private String description;
        private String format;

        public ConfigsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so one read out of step shifts every later value; for example, reading defaultMax
         * before defaultMin would swap the two. Any new field must go into both methods at the
         * same position.
         */
        protected ConfigsBean(Parcel in) {
            type = in.readString();
            // Booleans travel as one byte; any nonzero byte reads back as true, matching the 1 or
            // 0 that writeToParcel writes.
            itemChange = in.readByte() != 0;
            defaultMin = in.readDouble();
            defaultMax = in.readDouble();
            // Builds each element through OptionsBean.CREATOR, so OptionsBean's read order must
            // match its write order too; the result replaces the empty default list.
            options = in.createTypedArrayList(OptionsBean.CREATOR);
            buriedPointName = in.readString();
            defaultX = in.readDouble();
            itemType = in.readInt();
            name = in.readString();
            nameLabel = in.readString();
            min = in.readDouble();
            max = in.readDouble();
            step = in.readDouble();
            oneWay = in.readByte() != 0;
            reverse = in.readByte() != 0;
            key = in.readString();
            unit = in.readString();
            plusFlag = in.readByte() != 0;
            render = in.readByte() != 0;
            visible = in.readByte() != 0;
            advanced = in.readByte() != 0;
            description = in.readString();
            // format is read last because it is written last, even though its accessors sit after
            // the parcel methods.
            format = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild ConfigsBean objects and arrays
         * from a Parcel; createFromParcel hands off to the protected constructor.
         */
        public static final Creator<ConfigsBean> CREATOR = new Creator<ConfigsBean>() {
            @Override
            public ConfigsBean createFromParcel(Parcel in) {
                return new ConfigsBean(in);
            }

            @Override
            public ConfigsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new ConfigsBean[size];
            }
        };

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isItemChange() {
            return itemChange;
        }

        public void setItemChange(boolean itemChange) {
            this.itemChange = itemChange;
        }

        public double getDefaultMin() {
            return defaultMin;
        }

        public void setDefaultMin(double defaultMin) {
            this.defaultMin = defaultMin;
        }

        public double getDefaultMax() {
            return defaultMax;
        }

        public void setDefaultMax(double defaultMax) {
            this.defaultMax = defaultMax;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getBuriedPointName() {
            return buriedPointName;
        }

        public void setBuriedPointName(String buriedPointName) {
            this.buriedPointName = buriedPointName;
        }

        public double getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(double defaultX) {
            this.defaultX = defaultX;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameLabel() {
            return nameLabel;
        }

        public void setNameLabel(String nameLabel) {
            this.nameLabel = nameLabel;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getStep() {
            return step;
        }

        public void setStep(double step) {
            this.step = step;
        }

        public boolean isOneWay() {
            return oneWay;
        }

        public void setOneWay(boolean oneWay) {
            this.oneWay = oneWay;
        }

        public boolean isReverse() {
            return reverse;
        }

        public void setReverse(boolean reverse) {
            this.reverse = reverse;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isPlusFlag() {
            return plusFlag;
        }

        public void setPlusFlag(boolean plusFlag) {
            this.plusFlag = plusFlag;
        }

        public boolean isRender() {
            return render;
        }

        public void setRender(boolean render) {
            this.render = render;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isAdvanced() {
            return advanced;
        }

        public void setAdvanced(boolean advanced) {
            this.advanced = advanced;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * This write order is the format the Parcel constructor reads, so neither side may be
         * reordered alone; swapping the min and max writes, for instance, would hand each back as
         * the other.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            // true becomes byte 1 and false byte 0.
            dest.writeByte((byte) (itemChange ? 1 : 0));
            dest.writeDouble(defaultMin);
            dest.writeDouble(defaultMax);
            // writeTypedList writes the size, then each OptionsBean through its own writeToParcel;
            // a null list is written as a marker that the reader turns back into null.
            dest.writeTypedList(options);
            dest.writeString(buriedPointName);
            dest.writeDouble(defaultX);
            dest.writeInt(itemType);
            dest.writeString(name);
            dest.writeString(nameLabel);
            dest.writeDouble(min);
            dest.writeDouble(max);
            dest.writeDouble(step);
            dest.writeByte((byte) (oneWay ? 1 : 0));
            dest.writeByte((byte) (reverse ? 1 : 0));
            dest.writeString(key);
            dest.writeString(unit);
            dest.writeByte((byte) (plusFlag ? 1 : 0));
            dest.writeByte((byte) (render ? 1 : 0));
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeByte((byte) (advanced ? 1 : 0));
            dest.writeString(description);
            dest.writeString(format);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no special objects such as file descriptors.
            return 0;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        /**
         * One selectable choice with a name, a value and a checked flag; it is Parcelable on its
         * own and is also written inside ConfigsBean's options list.
         */
        public static class OptionsBean implements Parcelable {
            private String name;
            private String value;
            private boolean checked;

            public OptionsBean() {
            }

            /**
             * Reads name, value and checked in the same order writeToParcel writes them.
             */
            protected OptionsBean(Parcel in) {
                name = in.readString();
                value = in.readString();
                checked = in.readByte() != 0;
            }

            /**
             * Used both for standalone parcels and by ConfigsBean's createTypedArrayList to
             * rebuild each option.
             */
            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel in) {
                    return new OptionsBean(in);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order name, value, checked must stay aligned with the Parcel constructor.
                dest.writeString(name);
                dest.writeString(value);
                dest.writeByte((byte) (checked ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /** An option is its value (a broker id, a country): the same option from another list is equal. */
            @Override
            public boolean equals(Object o) {
                // Only value is compared, so name and checked are ignored: {name "A", value "1",
                // checked true} equals {name "B", value "1", checked false}, and two options with
                // null values are equal. List.contains, indexOf and remove therefore match the
                // first option with the same value, and null is never equal.
                return o instanceof OptionsBean && java.util.Objects.equals(value, ((OptionsBean) o).value);
            }

            @Override
            public int hashCode() {
                // Hashes value alone to stay consistent with equals, and a null value hashes to 0;
                // options with equal values land in the same HashSet or HashMap bucket and count
                // as one key.
                return java.util.Objects.hashCode(value);
            }
        }
    }
}
