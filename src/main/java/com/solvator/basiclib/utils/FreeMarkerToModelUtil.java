/*
 * Converts between chart drawing markers and ChartMarkerModel records in both directions. The two
 * freeMarkerToModel overloads copy the same geometry, labels, color, edit flag, type code and id,
 * and differ only in whether user and broker ids come from UserManager's login state or from the
 * caller. modelToFreeMarker picks the concrete marker class from the stored type code, then
 * restores id, edit flag, labels and both points; symbol, time range and owner fields stay in the
 * model only.
 */
package com.solvator.basiclib.utils;

import android.content.Context;

import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.utils.MPPointF;

public class FreeMarkerToModelUtil {

    /**
     * 转化为ChartMarkerModel，用户信息取自当前登录状态
     *
     * @param freeMarker freeMarker
     * @param symbol     品种
     * @param timeRange  时间周期
     *
     * @return ChartMarkerModel
     */
    public static ChartMarkerModel freeMarkerToModel(IFreeMarker freeMarker, String
            symbol, String timeRange) {
        ChartMarkerModel mode = new ChartMarkerModel();

        mode.setSymbol(symbol);
        mode.setTimeRange(timeRange);
        // Each point is split into separate x and y fields so that modelToFreeMarker can rebuild
        // an MPPointF from plain numbers.
        mode.setLeftX(freeMarker.getLeftPoint().x);
        mode.setLeftY(freeMarker.getLeftPoint().y);
        mode.setRightX(freeMarker.getRightPoint().x);
        mode.setRightY(freeMarker.getRightPoint().y);
        mode.setLeftLabel(freeMarker.getLeftXLabel());
        mode.setRightLabel(freeMarker.getRightXLabel());
        mode.setEditable(freeMarker.isEditEnable());
        mode.setLineColor(freeMarker.getColor());
        // Stored as the enum's getValue() code. modelToFreeMarker matches against the same codes, so both
        // sides must change together.
        mode.setType(freeMarker.getType().getValue());
        // The int id is stored as its decimal string; modelToFreeMarker parses it back with
        // Integer.valueOf, so a model's graph id must stay numeric.
        mode.setGraphId(String.valueOf(freeMarker.getId()));

        // Logged in: both user id and broker id come from UserManager. Logged out: only the user
        // id is set, to the no-login string from ChartMarkerModel, and the broker id is not
        // written here.
        if (UserManager.isLoggedIn()) {
            mode.setUserId(String.valueOf(UserManager.getUserCopy().getUserId()));
            mode.setBrokerId(String.valueOf(UserManager.getBrokerId2()));
        } else {
            mode.setUserId(ChartMarkerModel.getsNoLoginString());
        }

        // Only text markers carry text; for slash and line markers the text field is not set here.
        if (freeMarker instanceof DrawTextMarker) {
            DrawTextMarker drawTextMarker = (DrawTextMarker) freeMarker;
            mode.setText(drawTextMarker.getStringText());
        }
        return mode;
    }

    /**
     * 转化为ChartMarkerModel，使用指定的用户和经纪商
     *
     * @param freeMarker freeMarker
     */
    public static ChartMarkerModel freeMarkerToModel(IFreeMarker freeMarker, String
            symbol, String timeRange, String userId, String brokerId) {
        ChartMarkerModel mode = new ChartMarkerModel();

        mode.setSymbol(symbol);
        mode.setTimeRange(timeRange);
        mode.setLeftX(freeMarker.getLeftPoint().x);
        mode.setLeftY(freeMarker.getLeftPoint().y);
        mode.setRightX(freeMarker.getRightPoint().x);
        mode.setRightY(freeMarker.getRightPoint().y);
        mode.setLeftLabel(freeMarker.getLeftXLabel());
        mode.setRightLabel(freeMarker.getRightXLabel());
        mode.setEditable(freeMarker.isEditEnable());
        mode.setLineColor(freeMarker.getColor());
        mode.setType(freeMarker.getType().getValue());
        mode.setGraphId(String.valueOf(freeMarker.getId()));
        // The caller's ids are used as given, with no login check, so this overload can build
        // records for a user other than the current one.
        mode.setUserId(userId);
        mode.setBrokerId(brokerId);

        if (freeMarker instanceof DrawTextMarker) {
            DrawTextMarker drawTextMarker = (DrawTextMarker) freeMarker;
            mode.setText(drawTextMarker.getStringText());
        }
        return mode;
    }

    /**
     * 根据ChartMarkerModel来初始化一个freeMarker，以便添加到图表；类型未知时返回null
     *
     * @param mode ChartMarkerModel
     */
    public static IFreeMarker modelToFreeMarker(Context context, CombinedChart combinedChart,
                                                ChartMarkerModel mode) {
        IFreeMarker freeMarker;
        // Type codes are tested in the order Text, Slash, Vertical, Horizontal; only these four
        // produce a marker.
        if (mode.getType() == IFreeMarker.FreeMarkerType.Text.getValue()) {
            freeMarker = new DrawTextMarker(context, combinedChart, mode.getLineColor(), mode
                    .getText());
        } else {
            if (mode.getType() == IFreeMarker.FreeMarkerType.Slash.getValue()) {
                // Unlike the other types, the slash marker is built from the color alone, without
                // the chart.
                freeMarker = new SlashFreeMarker(mode.getLineColor());
            } else {
                if (mode.getType() == IFreeMarker.FreeMarkerType.Vertical.getValue()) {
                    // Vertical and Horizontal share LineFreeMarker and differ only by the type
                    // passed in, so both must round-trip through the same getValue codes.
                    freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType
                            .Vertical, mode.getLineColor());
                } else {
                    if (mode.getType() == IFreeMarker.FreeMarkerType.Horizontal.getValue()) {
                        freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType
                                .Horizontal, mode.getLineColor());
                    } else {
                        // An unknown type code returns before any field is copied, so callers must
                        // check for null before adding the marker to a chart.
                        return null;
                    }
                }
            }
        }
        // A null or non-numeric graph id makes Integer.valueOf throw NumberFormatException here,
        // after the marker object has been built.
        freeMarker.setId(Integer.valueOf(mode.getGraphId()));
        freeMarker.setEditEnable(mode.isEditable());
        freeMarker.setLeftXLabel(mode.getLeftLabel());
        freeMarker.setRightXLabel(mode.getRightLabel());
        // Points are rebuilt as new MPPointF objects from the stored coordinates rather than taken
        // from the model.
        freeMarker.setLeftPoint(new MPPointF(mode.getLeftX(), mode.getLeftY()));
        freeMarker.setRightPoint(new MPPointF(mode.getRightX(), mode.getRightY()));
        return freeMarker;
    }
}
