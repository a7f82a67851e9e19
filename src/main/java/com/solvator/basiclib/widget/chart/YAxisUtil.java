/*
 * Computes y-axis bounds and tick counts for charts, and formats axis labels with K or M suffixes.
 * The bounds methods clamp the axis so it includes zero and pick a rounded step with
 * CalculateStepSize. They then snap the bottom down to a step multiple with getMinValue and place
 * the top a whole number of steps above it. All members are static and share no state.
 */
package com.solvator.basiclib.widget.chart;

import android.util.Pair;

import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;

import kotlin.Triple;

public class YAxisUtil {

    /**
     * Splits range into targetSteps - 1 intervals and rounds that interval up to a multiple of its
     * power of ten. Range 37 over 5 ticks gives 9.25, magnitude 1 and step 10; range 123 gives
     * 30.75, magnitude 10 and step 40.
     */
    private static double CalculateStepSize(double range, int targetSteps) {
        // calculate an initial guess at step size
        final double tempStep = range / (targetSteps - 1);
        // get the magnitude of the step size
        final double mag = Math.pow(10, Math.ceil(Math.log10(tempStep) - 1));

        // calculate most significant digit of the new step size
        final double val = Math.ceil(tempStep / mag);

        //this gives a nice, round step size
        return val * mag;
    }


    public static String formatThousandWithValue(double yValue) {
        final int thousand = 1000;

        final int million = 1000000;
        if (yValue <= (-1 * million) || yValue >= million) {
            double absValue = yValue;
            double result = absValue / (1.0 * million);
            // One decimal digit is requested only when the integer remainder is nonzero, so
            // 2,500,000 asks for 2.5 with one digit and 3,000,000 for 3 with none; the int cast
            // drops any fraction of the remainder.
            double ones = absValue % million;
            int onInt = (int) ones;
            return StringUtils.getStringByDigits(result, onInt != 0 ? 1 : 0) + "M";
        }
        if (yValue <= (-1 * thousand) || yValue >= thousand) {
            double absValue = yValue;
            double result = absValue / (1.0 * thousand);
            double ones = absValue % thousand;
            int onInt = (int) ones;
            return StringUtils.getStringByDigits(result, onInt != 0 ? 1 : 0) + "K";
        }
        return DoubleUtil.formatNormalWithRoundModeUp(yValue, 2);
    }


    /**
     * Floors to a multiple of step: -13 with step 10 gives floor(-1.3) times 10, so -20, while 0
     * stays 0.
     */
    private static double getMinValue(double minValue, double step) {
        double tempStep = step;
        double min = Math.floor(minValue / tempStep) * tempStep;
        return min;
    }


    /**
     * 科学计数法
     *
     * @param yaxisMax
     * @param yaxisMin
     * @return Triple first:Ymax,second:Ymin,third:Y个数
     */

    public static Triple<Float, Float, Integer> setYMaxMin(double yaxisMax, double yaxisMin) {
        return setYMaxMin(yaxisMax, yaxisMin, 5);
    }

    /**
     * 科学计数法
     *
     * @param max
     * @param min
     * @return first:Ymax,second:Ymin
     */
    public static Pair<Float, Float> setYaxisMaxAndMin(double max, double min) {

        double yaxisMax = DoubleUtil.roundDecimal(2, max);
        double yaxisMin = DoubleUtil.roundDecimal(2, min);
        // A positive minimum drops to 0 and a negative maximum rises to 0, so zero is always on
        // the axis.
        if (yaxisMin > 0) {
            yaxisMin = 0;
        }

        double tempYaxisMax = yaxisMax;
        if (tempYaxisMax < 0) {
            tempYaxisMax = 0;
        }
        double range = Math.abs(tempYaxisMax - yaxisMin);

        // A zero span would make log10 non-finite inside CalculateStepSize, so the span is floored
        // at 0.01.
        if (range < 0.01) {
            range = 0.01;
        }

        double step = CalculateStepSize(range, 5);
        if (step < 0.01) {
            step = 0.01;
        }
        double yAxisMin = getMinValue(yaxisMin, step);
        // The axis is fixed at four steps, so the step is enlarged until they reach the maximum.
        // For max 100 and min -1, step 30 gives bottom -30 and top 90; the step then becomes 40,
        // giving bottom -40 and top 120.
        while (yAxisMin + 4 * step < tempYaxisMax) {
            step = CalculateStepSize(tempYaxisMax - yAxisMin, 5);
            yAxisMin = getMinValue(yaxisMin, step);
        }

        Float ymax = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yAxisMin + 4 * step)));
        Float ymin = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yAxisMin)));
        Pair<Float, Float> res = new Pair(ymax, ymin);
        return res;
    }

    /**
     * Int
     *
     * @param max
     * @param min
     * @return
     */
    public static Triple<Float, Float, Integer> setYaxisMaxAndMinInt(double max, double min) {

        double tempYaxisMin = min;
        if (tempYaxisMin > 0) {
            tempYaxisMin = 0;
        }

        double yaxisMax = max;
        if (yaxisMax < 0) {
            yaxisMax = 0;
        }
        double roundedMax = DoubleUtil.roundDecimal(2, yaxisMax);
        double yaxisMin = DoubleUtil.roundDecimal(2, tempYaxisMin);
        double range = Math.abs(roundedMax - yaxisMin);

        if (range < 1) {
            range = 1;
        }

        // Rounding range and step up to whole numbers keeps every tick on an integer once the
        // bottom is a step multiple.
        range = Math.ceil(range);
        double step = CalculateStepSize(range, 5);
        if (step < 1) {
            step = 1;
        }
        step = Math.ceil(step);
        double yAxisMin = getMinValue(yaxisMin, step);

        double yaxisMaxTemp = yAxisMin;
        int num = 1;
        for (int i = 1; ; i++) {
            // The first two passes always add a step, so num, the tick count, is at least 3. For
            // max 37, min 0 and step 10, the top climbs to 40, giving 40, 0 and 5.
            if (i < 3 || yaxisMaxTemp < yaxisMax) {
                num += 1;
                yaxisMaxTemp = yaxisMaxTemp + step;
            } else {
                break;
            }
        }

        Float ymax = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yaxisMaxTemp)));
        Float ymin = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yAxisMin)));

        Triple<Float, Float, Integer> res = new Triple<>(ymax, ymin, num);
        return res;
    }

    /**
     * @param yaxisMax 最大值
     * @param yaxisMin 最小值
     * @param tickNum  条目数
     * @return first:Ymax,second:Ymin,third:Y个数
     */
    public static Triple<Float, Float, Integer> setYMaxMin(double yaxisMax, double yaxisMin, int tickNum) {
        double tempYaxisMin = yaxisMin;
        if (tempYaxisMin > 0) {
            tempYaxisMin = 0;
        }

        if (yaxisMax < 0) {
            yaxisMax = 0;
        }

        double roundedMax = DoubleUtil.roundDecimal(2, yaxisMax);
        yaxisMin = DoubleUtil.roundDecimal(2, tempYaxisMin);

        //获取数据之间跨度，记录到range

        double range = Math.abs(roundedMax - yaxisMin);
        if (range < 0.01) {
            range = 0.01;
        }

        //设置Y轴临时widge
        double step = CalculateStepSize(range, tickNum);
        if (step < 0.01) {
            step = 0.01;
        }

        // 最小值
        double yAxisMin = getMinValue(yaxisMin, step);

        double yaxisMaxTemp = yAxisMin;
        int num = 1;
        for (int i = 1; ; i++) {
            // Compares against the clamped but unrounded maximum. Max 0.5, min 0 and five ticks
            // give step 0.2, top 0.6 and num 4.
            if (i < 3 || yaxisMaxTemp < yaxisMax) {
                num += 1;
                yaxisMaxTemp = yaxisMaxTemp + step;
            } else {
                break;
            }
        }

        // Repeated addition can yield values like 0.6000000000000001, so results pass through
        // roundDecimal with 2 and then through their decimal string before becoming Float.
        Float ymax = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yaxisMaxTemp)));
        Float ymin = Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, yAxisMin)));
        Triple<Float, Float, Integer> res = new Triple(ymax, ymin, num);
        return res;
    }

}
