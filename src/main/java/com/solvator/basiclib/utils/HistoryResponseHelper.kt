/*
 * Cleans and merges candlestick chart data. SymnbolKLineModel lists are deduplicated by their
 * timeRang string, and CandleEntry or String lists by equality; each keeps the first occurrence in
 * its original order. The merge first copies high, open, low and close from incoming models onto
 * existing models with the same timeRang, then rebuilds the incoming list from the union of both
 * lists without duplicates. The dedup and merge methods rewrite the caller's list in place with
 * clear then addAll, so other holders of that list see the new contents.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.github.mikephil.charting.data.CandleEntry

/**
 *描述 : 历史响应处理类
 */
object HistoryResponseHelper {
    /**
     * 按timeRang去重
     * @param kChartList ArrayList<SymnbolKLineModel>
     */
    fun  distinctByKLineData(kChartList: MutableList<SymnbolKLineModel>) {
        //数据去重
        val dealKLineData = toDealKLineData(kChartList)
        // The deduplicated list is a separate list, so clearing the input does not empty it; for
        // example [A@09:00, B@09:00, C@09:05] becomes [A, C].
        kChartList.clear()
        kChartList.addAll(dealKLineData)

    }

    /**
     * 获取满足条件的model
     * @param modelList List<SymnbolKLineModel>
     * @param condition String
     * @return SymnbolKLineModel?
     */
    fun findMeetConditionModel(modelList: MutableList<SymnbolKLineModel>, condition: String): SymnbolKLineModel? {

        // Returns null when no model has that timeRang, and for an empty list.
        return modelList.firstOrNull { it.timeRang == condition }

    }

    /**
     * 去重
     */
    fun toDealStringList(lastEntries: ArrayList<CandleEntry>) {

        val copyIterator = lastEntries.iterator()
        val tempSet:MutableSet<CandleEntry> = hashSetOf()
        val tempDistinctList = mutableListOf<CandleEntry>()
        while (copyIterator.hasNext()) {
            val next = copyIterator.next()
            // HashSet.add returns false for an entry already seen, so duplicates are judged by
            // CandleEntry's equals and hashCode.
            if (tempSet.add(next)) {
                tempDistinctList.add(next)
            }
        }
        lastEntries.clear()
        lastEntries.addAll(tempDistinctList)
    }


    /**
     * 字符串去重
     */
    fun  toDealStringList(stringList: MutableList<String>) {

        val copyIterator = stringList.iterator()
        val tempSet:MutableSet<String> = hashSetOf()
        val tempDistinctList = mutableListOf<String>()
        while (copyIterator.hasNext()) {
            val next = copyIterator.next()
            // For example ["a", "b", "a"] becomes ["a", "b"].
            if (tempSet.add(next)) {
                tempDistinctList.add(next)
            }
        }
        stringList.clear()
        stringList.addAll(tempDistinctList)
    }


    /**
     * K线数据合并,按timeRang更新后去重
     *
     * @param symbolKLineModels List<SymnbolKLineModel>
     * @param kLineDatas MutableList<SymnbolKLineModel>
     * @return MutableList<SymnbolKLineModel>
     */
     fun toDealKLineData(symbolKLineModels: MutableList<SymnbolKLineModel>, kLineDatas: MutableList<SymnbolKLineModel>): MutableList<SymnbolKLineModel>{
        /**
         * 合并
         */
        val listWholeData = symbolKLineModels union kLineDatas
        /**
         * 遍历赋值
         */
        for (newKline in symbolKLineModels) {
           // Only the first existing model with a matching timeRang is updated; incoming models
           // with no match are added later through the union.
           val foundModel = kLineDatas.firstOrNull{newKline.timeRang == it.timeRang}
            if (foundModel != null){
                foundModel.highest = newKline.highest
                foundModel.openingQuotation = newKline.openingQuotation
                foundModel.minimum = newKline.minimum
                foundModel.closingQuotation = newKline.closingQuotation
            }
        }
        /**
         * 数据不为空时替换为合并去重后的数据
         */
        if (symbolKLineModels.size > 0){
            symbolKLineModels.clear()
            // The union was built before the clear and lists incoming models first, so the
            // incoming object wins each shared timeRang: incoming [X@10:00] with existing
            // [Y@09:59, Z@10:00] gives union [X, Y, Z] and result [X, Y].
            symbolKLineModels.addAll(toDealKLineData(listWholeData.toMutableList()))
        }

        return symbolKLineModels
    }

    /**
     * 按timeRang去重
     * @param kLineDatas ArrayList<SymnbolKLineModel>
     * @return MutableList<SymnbolKLineModel>
     */
    private fun toDealKLineData(kLineDatas:MutableList<SymnbolKLineModel>): MutableList<SymnbolKLineModel> {
        val copyIterator = kLineDatas.iterator()
        val tempSet: MutableSet<String> = hashSetOf()
        val tempDistinctList = mutableListOf<SymnbolKLineModel>()
        while (copyIterator.hasNext()) {
            val next = copyIterator.next()
            // Keys on the timeRang string alone, so a later model with a timeRang already seen is
            // dropped whatever its prices.
            if (tempSet.add(next.timeRang)) {
                tempDistinctList.add(next)
            }
        }

        return tempDistinctList
    }

    /**
     * 按timeRang更新对应entry的高开低收
     *
     * @param lastEntries ArrayList<CandleEntry>
     * @param symnbolKLineModel SymnbolKLineModel
     */
    fun reviewEntryList(lastEntries: ArrayList<CandleEntry>, symnbolKLineModel: SymnbolKLineModel){

        // Matches CandleEntry.timetang against the model's timeRang; with no match nothing
        // changes, and only the first matching entry gets the four prices converted with toFloat.
        val findEntry = lastEntries.firstOrNull { it.timetang == symnbolKLineModel.timeRang }
        if (findEntry != null) {
            findEntry.high = symnbolKLineModel.highest.toFloat()
            findEntry.open = symnbolKLineModel.openingQuotation.toFloat()
            findEntry.low = symnbolKLineModel.minimum.toFloat()
            findEntry.close = symnbolKLineModel.closingQuotation.toFloat()
        }

    }

}
