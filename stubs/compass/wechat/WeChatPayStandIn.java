package compass.wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Plain stand-in for WeChat's pay service (the WeChat app and its payment backend are not on this
 * machine). A payment is never made: it answers the app's pay entry screen with an unpaid result,
 * sent the way WeChat sends it (through the served SDK's own message channel). Only a test's own
 * call to {@link #setAnswer} changes that answer.
 */
public final class WeChatPayStandIn {

    /**
     * Unlike WeChat, which reports the user's real outcome, every answer is ERR_COMM until
     * setAnswer changes it.
     */
    private static int answer = BaseResp.ErrCode.ERR_COMM;

    private WeChatPayStandIn() {
    }

    /** Test hook: the errCode of the next answers (0 paid, -2 cancelled, others unpaid). */
    public static void setAnswer(int errCode) {
        answer = errCode;
    }

    /** Answers {@code req} at {@code <app package>.wxapi.WXPayEntryActivity}. */
    public static boolean pay(Context context, PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = answer;
        resp.errStr = answer == BaseResp.ErrCode.ERR_OK ? "" : "unpaid";
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
