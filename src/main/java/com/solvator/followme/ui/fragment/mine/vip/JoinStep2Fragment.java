/*
 * Shows a read-only summary of a member's data and submits it as a request when the user taps
 * submit. newInstance packs a MemberInfoEntity into the arguments, and onCreate unpacks it and
 * takes the shared Volley queue. onCreateView builds label and value TextView pairs from that
 * entity inside a GridLayout. The submit tap builds a type 92 request carrying the member info and
 * the idCardImage string, and hands it to FollowMeService along with this fragment's handler.
 * JoinHandler receives the outcome: code 1 shows the returned text as a toast, and code 0 posts a
 * NextStepEvent carrying the member's email on the EventBus.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.event.NextStepEvent;
import com.solvator.followme.httpprotocol.request.mime.ApplyIBRequestType;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class JoinStep2Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Member data from the "model" argument, set in onCreate. onCreateView, onClick and
     * JoinHandler all read it, so they depend on onCreate having run first.
     */
    private ApplyIBRequestType.MemberInfoEntity memberInfo;
    /**
     * The shared queue from VolleySingleton, passed with TAG to FollowMeService for each submit.
     */
    private RequestQueue requestQueue;
    /**
     * A fixed string literal that onClick sends unchanged as the request's ID card image; nothing
     * in this class reassigns it.
     */
    String idCardImage="/9j/4AAQSkZJRgABAQEAYABgAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wgARCAAvAJQDASIAAhEBAxEB/8QAGgABAQADAQEAAAAAAAAAAAAAAAQCBQYDAf/EABgBAQEBAQEAAAAAAAAAAAAAAAABAgQD/9oADAMBAAIQAxAAAAHuyXUqQe9zQ1+OpsmGfnsFAAAAA+cb2XH9nLlbrr+jnw8PCqyvW0fc3ec/7Z+fpstJfFVclC5zujw8/WbquT6nFzHL1JqVkX2xrMXjsyefoY2CgAAAAf/EACQQAAICAQIFBQAAAAAAAAAAAAIDAQQSABMFEBEUQBUjMDVB/9oACAEBAAEFAvE7hcNm4iD31YRdrlPf1tCUEPylu4w4elWV4Uir45Lnh9rp6aQU4WkiGovJbLssiqC1TriPTQpoSVhgncpiEBabLbHL8mVTrI4Wod3SSHKAXOi+nmzUlZbgcPZQZCYc46D3qsBc9tcXKcS2ITfSBsl63KAcseUoXJDVVAKrgrQ1UATqK3sABWHn/wD/xAAmEQABAwMCBQUAAAAAAAAAAAABAAIRAxIxEyIEECAhUTBBYYHw/9oACAEDAQE/ASQMq9vlarPPocTgKnNw/eyaSWgJ8EiYwnXOADRgKq5rt3wqlpfuj7QMVO6ok3unkRKsblabIiEBHX//xAAmEQABAwMCBQUAAAAAAAAAAAABAAIRAxIxBBMQQVGB8CAhMFJh/9oACAECAQE/AQCcKx3RbVT6/BpOaqAWnzmnAB0pkgQJyUwNbNxyVRa5ot87pl22LZ7Iiaf57LUAWNjgCRhbjuqFV4Mys+v/xAAxEAABAwMDAgMECwAAAAAAAAABAAIRAxIhBBMxIjJBUWEzUnKhECAjJDBAUGKBk/D/2gAIAQEABj8C/KOpl0FokoNvGfEHCL9xpaOYyoFT5Fe0+RQcOD+NXa4Z5eVxpP6ytQ5xpuHJDRhG63cJJ7U4nb3Z8AJTLSCMcIllZ9/gmuq8gSVT1buKjjKO3M+MeSadPqCKv78KhfgTmEAK1ST/ALyW3VdFJokjzTtureycD3UyPZtfA9T9Qsp1KjnVHfwoFPFjsz6rVB4t6Wqja2XAOkeaM6JzMHqLimfErRp+qPdCp0T31DEeiP3hzgBhqY+ietuHBWs053T6LS7mbe5YoZ+AIV3j7MjnyWpfS6Wv7ZVBjtuA7piUL4u8Y+lht7OIVsE4IyU6C43clxTXNZBbwr3F0+iDG8D9A//EACYQAQACAgEDAwQDAAAAAAAAAAEAESExQWGB8FGR0RAwcaFAULH/2gAIAQEAAT8h/iOUAB0d5c/9IR+WIcoJ4e0O2F8tTx/FEZsrH7rdNbjAE56+SjpBk4efhhEhpKDfCSsFmB0K9aic7sAQL6RupFbVxk0liufaNnujE4YLpPP8jDsFtoySssVH9Qqjsz8DFxH5ACuY5p/FW7REufgJw7je59VBLolU6BspZhkQTKdbPaNmpwXdUYnFyEU7VBSfdgSiHwerH2UoYs/mZLFEtloMZCUax3mZI4F3XhEXrNWz2mg5im7qrgxUDhMP7jMMPG7VOKGsUPWCl3hdZ0pdH60BCrOB7SxA5HAtuoLceYLDR7S3xjUtFZHxDdoqP6D/2gAMAwEAAgADAAAAEACwCQAAAAAIOarxvNDqwEEcwwAAAAAP/8QAIhEBAAICAgEEAwAAAAAAAAAAARExACFBYXEQIFHwgZGh/9oACAEDAQE/ELRGCKA13mmY/swRJPew2RfJvX2vnFCt8Jy5+/OGmOSnkN6HZPMYnIJNz3UYnwoN08TN1/cRE3pM90lP4+MkWDRymusRESy+YjT46qe8YhZYfF69A0TAEBsxaURgCCvf/8QAIhEAAgICAgICAwAAAAAAAAAAAREAMSFBUWGh0RAgcYGR/9oACAECAQE/EKU4Rplnqam/hhBBR+9sHWjzz72uIHoGNg6av1UKydg2NE4yQUenBOaVS6twmoHCrGRjjJ8QgWiWQvA64zFCZeis8iDCAUn4N5/e7rqA4KDHm/fxaFCUEEsxEm+YSSZv7//EACcQAQACAgICAQIHAQAAAAAAAAERIQAxQVFhgRCRoTBAUHGxwdHx/9oACAEBAAE/EPyhwjKMmN6DZvvG+2X3glYdgIm2sEknOEOiL4SRbrjJIkjD+LFFGFDqcXb0WZzBxwVd99Y8pgF1998PRRpRQhc6LwM3eb1CgKXeUabiONAHU3hDQrBIQ2eTLudWDxmP84rOWpcEpPmI94uuInSsH9vpjrjoBySPXqcunRJjkq18Szgcihc5ArqeMmZFKSmA9smph0w8QOzso6cVTPOJy5M6TYd84rShC0CK9Uf9+WSgFUOMAVZTnG0bX/XClUEJej5VHOLtvEm5VJTofeFMJ56LiQtSCpjAQaTiqkyBsDeQeVObuWRCqbgyXjAebKJA9bPrk57iJwoCYfTFiIBFmjSbiVduS1kUBZu7PsMKGRoFKK6Zhwr6EArhHCP0gWK1xej75pcDZksgidLcc4WCI2mZc+3rPv8ARfxNx8JJDk/SKgU6V59YKIJImsaG/E4fAgRACAmqBydDkM1zM325nAxcQYr91lQGiZ/QP//Z";

    /**
     * Stores the entity under "model", the only key onCreate reads. onCreate calls getArguments()
     * and expects this bundle, so create the fragment through this method.
     */
    public static JoinStep2Fragment newInstance(ApplyIBRequestType.MemberInfoEntity memberInfo) {
        JoinStep2Fragment fragment = new JoinStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", memberInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created at construction, before onCreate runs. It reaches the fragment only through a
     * WeakReference, so a pending reply does not keep a destroyed fragment in memory.
     */
    private Handler handler = new JoinHandler(this);

    @Override
    public void onClick(View v) {
        // Only the submit button is wired to this listener in onCreateView; any other id falls
        // through the switch with no effect.
        switch (v.getId()) {
            case R.id.register_user_submit:
                ApplyIBRequestType req = new ApplyIBRequestType();
                // Request type code 92 is sent as is; the outcome comes back to the handler passed
                // below and is dispatched in JoinHandler.handleMessage.
                req.setRequestType(92);

                ApplyIBRequestType.RequestDataEntity requestData = new ApplyIBRequestType.RequestDataEntity();
                requestData.setIDCardImage(idCardImage);
                // The same memberInfo object that the summary displays is sent, so the submitted
                // data matches what the user saw.
                requestData.setMemberInfo(memberInfo);

                req.setRequestData(requestData);
                FollowMeService service = new FollowMeService();

                // Every tap builds a fresh request and a new FollowMeService instance and sends
                // them.
                service.requestSimple(requestQueue, getActivity(), handler, req, TAG);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the entity written by newInstance. onCreateView uses it without a null check,
        // so the "model" argument is required.
        memberInfo = (ApplyIBRequestType.MemberInfoEntity) getArguments().getParcelable("model");
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_join_step2, container, false);

        // Each field adds a label TextView followed by a value TextView. Adding one without the
        // other would shift every later pair in the grid.
        GridLayout container_fields = (GridLayout) view.findViewById(R.id.gl_container);
        //--------- field 普通用户类型 --------
        TextView field_name = new TextView(getActivity());
        // The account type row is always shown and always reads the individual string, whatever
        // memberInfo holds.
        field_name.setText("账户类型");
        container_fields.addView(field_name);

        TextView field_value = new TextView(getActivity());
        field_value.setText(getString(R.string.individual));
        container_fields.addView(field_value);

        //-------- field 子域名 -------
        if (!TextUtils.isEmpty(memberInfo.getSLD())) {
            // The optional rows appear only when TextUtils.isEmpty is false, so both null and ""
            // skip the pair. The two local variables are reused for each new pair.
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.your_domain));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            // The SLD becomes the subdomain of a fixed host; for example, SLD "abc" puts "abc." in
            // front of the host name.
            field_value.setText(String.format("http://%s.brokerage.example", memberInfo.getSLD()));
            container_fields.addView(field_value);
        }

        //----------- 真实姓名 ---------
        if (!TextUtils.isEmpty(memberInfo.getMemberName())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.real_name));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getMemberName());
            container_fields.addView(field_value);
        }


        // The email row. The same value is what JoinHandler puts into the NextStepEvent on code 0.
        if (!TextUtils.isEmpty(memberInfo.getEmail())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.electronic_mail));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getEmail());
            container_fields.addView(field_value);
        }
        //------------ 手机号码 ------------
        if (!TextUtils.isEmpty(memberInfo.getMobile())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.phone_haoma));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getMobile());
            container_fields.addView(field_value);
        }

        //---------- 证件类型 ----------
        field_name = new TextView(getActivity());
        // Unlike the text rows around it, the ID type row is added unconditionally.
        field_name.setText(getString(R.string.card_type));
        container_fields.addView(field_name);

        field_value = new TextView(getActivity());
        // Maps IDType 0, 1 and 2 to three card type strings. Any other value leaves the value
        // TextView with no text, but it is still added below, so the label keeps its value cell.
        switch (memberInfo.getIDType()){
            case 0:
                field_value.setText(getString(R.string.card_type_1));
                break;
            case 1:
                field_value.setText(getString(R.string.card_type_2));
                break;
            case 2:
                field_value.setText(getString(R.string.card_type_3));
                break;
        }

        container_fields.addView(field_value);

        //---------- 证件号码 ----------------
        if (!TextUtils.isEmpty(memberInfo.getIDNo())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.card_number));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getIDNo());
            container_fields.addView(field_value);
        }

        //----------- 银行账号 -------------
        if (!TextUtils.isEmpty(memberInfo.getBankAccount())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.bank_code));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getBankAccount());
            container_fields.addView(field_value);
        }

        //--------------- 银行名称 -------------
        if (!TextUtils.isEmpty(memberInfo.getBankName())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.bank_of_deposite));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getBankName());
            container_fields.addView(field_value);
        }


        if (!TextUtils.isEmpty(memberInfo.getBankAddress())) {
            field_name = new TextView(getActivity());
            field_name.setText(getString(R.string.bank_location));
            container_fields.addView(field_name);

            field_value = new TextView(getActivity());
            field_value.setText(memberInfo.getBankAddress());
            container_fields.addView(field_value);
        }

        // The submit button comes from the inflated layout rather than being built in code.
        // setSelected(true) puts it in its selected visual state from the start.
        Button next_step = (Button) view.findViewById(R.id.register_user_submit);
        next_step.setOnClickListener(this);
        next_step.setSelected(true);

        return view;
    }


    /**
     * A static nested class, so it holds no implicit reference to the fragment. Each message goes
     * to BaseHandler.handleMessage first and is then dispatched on msg.what.
     */
    static class JoinHandler extends BaseHandler {
        private WeakReference<JoinStep2Fragment> fragmentRef;

        JoinHandler(JoinStep2Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // the fragment may already have been collected
            JoinStep2Fragment fragment = fragmentRef.get();
            // Returning here drops any result that arrives after the fragment has been collected.
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // Code 1 carries display text under "CONTENT_PARAMETER", which is shown as a
                    // toast over the fragment's activity.
                    String result = msg.getData().getString("CONTENT_PARAMETER");
                    new FollowMeToast(fragment.getActivity(), result);
                    break;


                case 0:

                    // Code 0 posts a NextStepEvent built with 2 and the member's email to the
                    // default EventBus, where any registered subscriber receives it.
                    NextStepEvent event = new NextStepEvent(2);
                    event.setEmail(fragment.memberInfo.getEmail());
                    EventBus.getDefault().post(event);
                    break;
            }
        }
    }

}
