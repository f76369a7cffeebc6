/*
 * Turns response text into a TouristUser for a UserListener. The text goes through
 * owner.parseResponse, and only a result whose code is "200" has its data read as a user. Every
 * path, success or failure, ends by cancelling the owner's progress dialog.
 */
package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.bean.TouristUser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Http 响应回调类
 *
 */
class UserResponseCallback extends com.b.a.c.a.d<String> {
    final ApiClient owner;

    private final UserListener listener;

    UserResponseCallback(ApiClient owner, UserListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(final com.b.a.c.h<String> t) {
        final  String str = t.a;
        final ParsedResponse parsedResponse = owner.parseResponse(str);
        if(parsedResponse != null){
            try{
                // The comparison is on the string "200", so a code such as "201", or a missing
                // code, goes to onFailure with the server message.
                if("200".equals(parsedResponse.code)){
                    TouristUser user=new TouristUser();
                    // data must be a JSON array text; only its first object is read, and an empty
                    // array throws, ending in the "Json解析错误" failure.
                    JSONArray jsonArray  = new JSONArray(parsedResponse.data);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // getString throws when a key is absent, so all seven keys must be present or
                    // the catch reports the parse failure instead of a partial user.
                    String userID =jsonObject.getString("UserID");
                    String parentID =jsonObject.getString("ParentID");
                    String userNumber =jsonObject.getString("UserNumber");
                    String passWord =jsonObject.getString("PassWord");
                    String isTourist =jsonObject.getString("isTourist");
                    String phoneSN =jsonObject.getString("PhoneSN");
                    String isRegistered =jsonObject.getString("isRegistered");
                    user.setUserID(userID);
                    user.setParentID(parentID);
                    user.setUserNumber(userNumber);
                    user.setPassWord(passWord);
                    user.setIsTourist(isTourist);
                    user.setPhoneSN(phoneSN);
                    user.setIsRegistered(isRegistered);
                    listener.onSuccess(user,parsedResponse.message);
                }else{
                    String message = parsedResponse.message;
                    listener.onFailure(message);
                }
            }catch(Exception e){
                e.printStackTrace();
                listener.onFailure("Json解析错误");
            }

        }else {
            listener.onFailure("Json解析错误");
        }
        owner.progressDialog.cancel();
    }

    @Override
    public void a(final com.b.a.b.b error, final String strMsg) {
        // The error override forwards the supplied message unchanged, then closes the progress
        // dialog just as the success override does.
        listener.onFailure(strMsg);
        owner.progressDialog.cancel();
    }
}
