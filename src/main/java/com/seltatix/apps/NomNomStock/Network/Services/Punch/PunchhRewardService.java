package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountHistory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
@SuppressWarnings("ALL")
public class PunchhRewardService {
    /**
     * Get a list of reward for account.
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static List<PunchhAccountHistory> getAccountHistory(String accessToken) throws Exception {
        String json = PunchhService.sharedInstance()
                .sendGet(PunchhConstants.PunchhEndpoint.users_account_history, new JSONObject(), accessToken);
        // The TypeToken keeps List<PunchhAccountHistory> so Gson builds typed history entries.
        List<PunchhAccountHistory> accountHistoryArrayList =
                GsonHandler.sharedInstance().fromJson(json, new TypeToken<List<PunchhAccountHistory>>() {
                }.getType());
        return accountHistoryArrayList;

    }
    /**
     * Get account balance using our token.
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static PunchhAccountBalance getAccountBalance(String accessToken) throws Exception {
        // The balance comes from the checkins_account_balance endpoint and is parsed as a single
        // object.
        String json = PunchhService.sharedInstance()
                .sendGet(PunchhConstants.PunchhEndpoint.checkins_account_balance, new JSONObject(), accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhAccountBalance.class);
    }
    /**
     * Create redemption using a reward id.
     * @param rewardId
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static PunchhRedemption createRedemptionUsingRewardId(String accessToken, int rewardId) throws Exception {
        JSONObject parameters = new JSONObject();
        // reward_id goes to create_redemption_reward. Redeemable ids use a separate endpoint and
        // key.
        parameters.put("reward_id", rewardId);
        String json = PunchhService.sharedInstance()
                .sendPost(PunchhConstants.PunchhEndpoint.create_redemption_reward, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhRedemption.class);
    }
    /**
     * Create redemption using a redeemable id.
     * @param redeemableId
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static PunchhRedemption createRedemptionUsingRedeemableId(String accessToken, int redeemableId) throws Exception {
        JSONObject parameters = new JSONObject();
        // redeemable_id goes to create_redemption_redeemable. Reward ids go to the other method.
        parameters.put("redeemable_id", redeemableId);
        String json = PunchhService.sharedInstance()
                .sendPost(PunchhConstants.PunchhEndpoint.create_redemption_redeemable, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhRedemption.class);
    }
    /**
     * Apply a coupon to this account.
     * @param couponCode
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static boolean applyCoupon(String accessToken, String couponCode) throws Exception {
        JSONObject parameters = new JSONObject();
        parameters.put("code", couponCode);
        String json = PunchhService.sharedInstance()
                .sendPost(PunchhConstants.PunchhEndpoint.apply_coupon, parameters, accessToken);
        // Success is recognized only when this exact phrase appears in the response. Any other
        // wording or casing, or an error body, yields false.
        return json.contains("Promo Code Applied Successfully");
    }
}
