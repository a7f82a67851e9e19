/*
 * Bottom sheet that shows a trading symbol's basic parameters, with the layout picked by the type
 * given to the constructor. The caller sets the symbol model and spread through the chained
 * setters. onCreate binds and fills the value views only for TYPE_ONE, and only when the model is
 * an MT4Symbol. The model must be set before onCreate runs, but the spread may be set before or
 * after.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

@SuppressLint("ViewConstructor")
class SymbolBasicInfomationXpop(context: Context, private val type: Int = TYPE_ONE) : BottomPopupView(context) {

    private var mTvDecimalPlaces: TextView? = null
    private var mTvContractVolume: TextView? = null
    private var mTvSpread: TextView? = null
    private var mTvTypeOf: TextView? = null
    private var mTvMaxAmount: TextView? = null
    private var mTvMinAmount: TextView? = null
    private var mTvStepSize: TextView? = null
    /**
     * Starts as an empty string so the spread field shows blank, not "null", if setSpread is never
     * called.
     */
    private var spreadValue:String? = ""
    private  var response:BaseSymbolModel? = null

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }

    override fun getImplLayoutId(): Int {
        // Any unknown type falls back to the symbol-info layout, the same as TYPE_ONE.
        return when (type) {
            TYPE_TWO ->{
                R.layout.layout_emotion_basic_info
            }
            TYPE_ONE ->{
                R.layout.layout_symbol_basic_infomation
            }
            else ->{
                R.layout.layout_symbol_basic_infomation
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // For TYPE_TWO no views are bound, so setViewData and setSpread leave that layout
        // unchanged.
        if (type == TYPE_ONE) {
            mTvDecimalPlaces = findViewById(R.id.tv_decimal_places_value)
            mTvContractVolume = findViewById(R.id.tv_contract_volume_value)
            mTvSpread = findViewById(R.id.tv_spread_value)
            mTvTypeOf = findViewById(R.id.tv_type_of_value)
            mTvMaxAmount = findViewById(R.id.tv_max_amount_value)
            mTvMinAmount = findViewById(R.id.tv_min_amount_value)
            mTvStepSize = findViewById(R.id.tv_step_size_value)
            response?.let {
                // A model that is not an MT4Symbol leaves every value view at its layout default.
                val symbol1 = it as? MT4Symbol ?: return@let
                val digits = symbol1.digits.toString()
                val contractSize =
                    DoubleUtil.formatSetComma(StringUtils.getStringByDigits(symbol1.contractsize, 0))
                val groupText = symbol1.groupText
                val minNum = symbol1.minNum.toString()
                val maxNum=DoubleUtil.formatSetComma(StringUtils.getStringByDigits(symbol1.maxNum,0))
                val stepNum=symbol1.stepNum.toString()
                setViewData(
                    digits,
                    contractSize,
                    groupText,
                    minNum,
                    maxNum,
                    stepNum)
            }
        }
    }

    private fun setViewData(
        digits: String,
        contractSize: String,
        groupText: String,
        minNum: String,
        maxNum:String,
        stepNum: String
    ) {
        mTvDecimalPlaces?.text = digits
        mTvContractVolume?.text = contractSize
        // Uses the stored spread, so a spread set before the views existed still appears once
        // onCreate fills them.
        mTvSpread?.text = spreadValue
        mTvTypeOf?.text = groupText
        mTvMinAmount?.text = minNum
        mTvMaxAmount?.text = maxNum
        mTvStepSize?.text = stepNum
    }

    /**
     * Read only in onCreate, so a model set after the popup is created does not refresh the views.
     */
    fun setBrokerSymbolsResponse(response:BaseSymbolModel?):SymbolBasicInfomationXpop{
        this.response=response
        return this
    }
    /**
     * Stores the value for onCreate and also updates the view right away if it is already bound.
     */
    fun setSpread(spreadValue:String?):SymbolBasicInfomationXpop{
        this.spreadValue=spreadValue
        mTvSpread?.text=spreadValue
        return this
    }

}
