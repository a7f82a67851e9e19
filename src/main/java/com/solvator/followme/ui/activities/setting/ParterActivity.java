/*
 * Shows the partner screen, which the about screen's partner row opens. It holds a header, an
 * introduction text view and four broker choosers. onCreate gives each chooser three fixed URLs,
 * grouped as a company profile page, an advantages page and a disadvantages page. The introduction
 * comes from a string resource.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.widget.BrokerChooser;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.MoreTextView;

/**
 * @info 我们的合作伙伴
 */
public class ParterActivity extends BaseActivity {

    private HeaderView headView;
    private BrokerChooser picoChooser;
    private BrokerChooser jinfengChooser;
    private BrokerChooser fuhuiChooser;
    private BrokerChooser kvbChooser;
    private MoreTextView introText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parter);
        headView = (HeaderView)findViewById(R.id.head_view);
        headView.bindActivity(this);
        // The layout must contain all four chooser ids, since each result is used below with no
        // null check.
        picoChooser = (BrokerChooser)findViewById(R.id.pico);
        jinfengChooser = (BrokerChooser)findViewById(R.id.jinfeng);
        fuhuiChooser = (BrokerChooser)findViewById(R.id.fuhui);
        kvbChooser = (BrokerChooser)findViewById(R.id.kvb);
        introText = (MoreTextView)findViewById(R.id.more_text);

        String picoCompanyProfileUrl = "http://passport2.fxpico.com/AppPico/pico_CompanyProfile.html";
        String picoAdvantagesUrl = "http://passport2.fxpico.com/AppPico/pico_instructions1.html";
        String picoDisAdvantagesUrl = "http://passport2.fxpico.com/AppPico/pico_instructions2.html";
        // The URLs are passed in the order of their variable names: company profile, advantages,
        // disadvantages. Swapping arguments changes which URL the chooser holds in each slot.
        picoChooser.setIntroduceUrl(picoCompanyProfileUrl,picoAdvantagesUrl,picoDisAdvantagesUrl);

        String jinfengCompanyProfileUrl = "http://passport2.risehills.com/AppRisehills/jf_CompanyProfile.html";
        String jinfengAdvantagesUrl = "http://passport2.risehills.com/AppRisehills/jf_instructions1.html";
        String jinfengDisAdvantagesUrl = "http://passport2.risehills.com/AppRisehills/jf_instructions2.html";
        jinfengChooser.setIntroduceUrl(jinfengCompanyProfileUrl,jinfengAdvantagesUrl,jinfengDisAdvantagesUrl);

        // These two choosers use the same host and port and differ only in the last path segment.
        String fuhuiCompanyProfileUrl = "http://www.trade-platform.example:9918/BrokerView/FXCMIntroduce";
        String fuhuiAdvantagesUrl = "http://www.trade-platform.example:9918/BrokerView/FXCMMoney";
        String fuhuiDisAdvantagesUrl = "http://www.trade-platform.example:9918/BrokerView/FXCMTradeIntroduce";
        fuhuiChooser.setIntroduceUrl(fuhuiCompanyProfileUrl,fuhuiAdvantagesUrl,fuhuiDisAdvantagesUrl);

        String kvbCompanyProfileUrl = "http://www.trade-platform.example:9918/BrokerView/KVBIntroduce";
        String kvbAdvantagesUrl = "http://www.trade-platform.example:9918/BrokerView/KVBMoney";
        String kvbDisAdvantagesUrl = "http://www.trade-platform.example:9918/BrokerView/KVBTradeIntroduce";
        kvbChooser.setIntroduceUrl(kvbCompanyProfileUrl,kvbAdvantagesUrl,kvbDisAdvantagesUrl);

        // Because the text is a string resource, it follows the app's resource configuration, such
        // as the device language.
        introText.setText(getString(R.string.parter_introduce));

    }
}
