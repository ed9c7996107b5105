/*
 * Checks and requests the runtime permissions the app needs. Most of the public static methods
 * build a map from Android permission names to a Chinese display label, test the names with
 * PermissionUtils.isGranted and, if any are missing, ask for them through PermissionUtils with a
 * FullCallback. The PermissionRequestCallBack receives the outcome. Its onSuccess can run inside
 * the call when everything is already granted, or later after the system dialog. Refusals are
 * turned into labels by getDeniedPermissionDescs, so storage read and write, which share one
 * label, are reported once. storage11 does not use a dialog; on Android 11 and later it opens the
 * system settings page for all-files access.
 */
package com.valsavia.aidrawing.engine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.valsavia.aidrawing.face.NextDelivery;
import com.valsavia.aidrawing.face.PermissionRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state: every member is static, and each request method builds its own map per call, so
 * separate calls share no data.
 */
public class PermissionEngine {

    /**
     * 判断是否具有存储权限
     * @return true-有 false-没有
     */
    public static boolean isHasStorage(){
        // The map values are only labels; isGranted sees just the keys, so the labels have no
        // effect on the result.
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限");
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"存储权限");
        // Returns true only when both read and write external storage are granted; the key order
        // of the HashMap does not matter for this check.
        return PermissionUtils.isGranted(permissionMap.keySet().toArray(new String[0]));
    }


    /**
     * android 11 特殊页面需要启动设置界面来打开权限
     */
    public static void storage11(NextDelivery delivery){
        // VERSION_CODES.R is API 30 (Android 11). Below that there is no all-files-access setting,
        // so the delivery continues at once.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            if (! Environment.isExternalStorageManager() ) {
                // Builds an intent for the system page that holds this app's all-files-access
                // switch; the "package:" data URI picks this app on that page.
                Intent intent = new Intent( Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION );
                Uri uri = Uri.parse( "package:" + Utils.getApp().getPackageName() );
                intent.setData( uri );
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an Activity.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                // On this path the delivery is not called, either now or when the user comes back.
                // The next step runs only on a later call that finds access already granted.
                Utils.getApp().startActivity( intent );
            } else {
                delivery.onNext();
            }
        } else {
            delivery.onNext();
        }
    }


    /**
     * 请求存储权限
     */
    public static void storage(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限");
        // Both storage entries share one label, so when both are refused getDeniedPermissionDescs
        // returns a single storage description.
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"存储权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // onSuccess is sent only when every requested permission is in the granted
                        // list. With the two storage permissions, a grant of 1 of 2 sends nothing
                        // from here.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            //获取到了全部权限
                            if (permissionsGranted.size() == permissions.length) {
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                            }
                        }

                        // Each denied list is converted to labels through permissionMap. With read
                        // and write storage both refused, the caller gets one storage label,
                        // because the two share a description.
                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            if (callBack != null) {
                                //存在被拒绝的权限
                                if (permissionsDenied.size() > 0) {
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                } else {
                                    //获取到了部分永久拒绝的权限
                                    if (permissionsDeniedForever.size() > 0){
                                        // Reached when the ordinary denied list is empty but at
                                        // least one permission is denied forever.
                                        callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                    }
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                // Already granted: onSuccess runs synchronously inside this call, before storage
                // returns, so callers must be ready to receive the callback during the call
                // itself.
                callBack.onSuccess();
            }
        }
    }

    /**
     * 同时请求存储和相机权限
     */
    public static void storageAndCamera(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限");
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"存储权限");
        // Camera has its own label, so a full refusal gives at most two descriptions, storage then
        // camera, in the order of the denied list.
        permissionMap.put(Manifest.permission.CAMERA,"摄像机权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // permissions.length is 3 here, so all three names must be in the granted
                        // list before onSuccess is sent.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            //获取到了全部权限
                            if (permissionsGranted.size() == permissions.length) {
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            if (callBack != null) {
                                //存在被拒绝的权限
                                if (permissionsDenied.size() > 0) {
                                    // Example: if read storage and camera are refused, the labels
                                    // come back in denied-list order with duplicates removed,
                                    // giving two entries.
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                } else {
                                    //获取到了部分永久拒绝的权限
                                    if (permissionsDeniedForever.size() > 0){
                                        callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                    }
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * 请求相机权限
     */
    public static void camera(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.CAMERA,"摄像机权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // Unlike the storage requests, no size comparison is made here; with a
                        // single requested permission, a grant callback already means the camera
                        // is granted.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            if (callBack != null){
                                //全部权限获取
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            // Only refusals marked as denied forever are reported, and they are
                            // passed on as permission names rather than labels. An ordinary
                            // refusal reaches the caller through neither callback.
                            if (permissionsDeniedForever.size() > 0){
                                if (callBack != null){
                                    //不在询问的权限已存在
                                    callBack.onDenied(permissionsDeniedForever);
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * 请求网络权限
     */
    public static void net(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.INTERNET,"网络权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // INTERNET is a normal-level permission granted at install when it is
                        // declared in the manifest, so this method usually ends in the
                        // already-granted branch below.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            if (callBack != null){
                                //全部权限获取
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            // A plain refusal with nothing denied forever sends no callback at
                            // all. Otherwise the labels are built from permissionsDenied, and this
                            // map gives them a single entry.
                            if (permissionsDeniedForever.size() > 0){
                                if (callBack != null){
                                    //不在询问的权限已存在
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * 录音权限
     */
    public static void record(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.RECORD_AUDIO,"录音权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // Any grant callback counts as success, because RECORD_AUDIO is the only
                        // permission requested.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            if (callBack != null){
                                //全部权限获取
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            // onDenied is sent only when the permission is denied forever; the
                            // label list is built from the ordinary denied list through this
                            // one-entry map.
                            if (permissionsDeniedForever.size() > 0){
                                if (callBack != null){
                                    //不在询问的权限已存在
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * 震动权限
     */
    public static void vibrate(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.VIBRATE,"震动权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // VIBRATE is a normal-level permission granted at install when it is
                        // declared in the manifest, so the request branch is rarely reached.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            if (callBack != null){
                                //全部权限获取
                                callBack.onSuccess();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            // As in record and net, a refusal that is not denied forever sends no
                            // callback.
                            if (permissionsDeniedForever.size() > 0){
                                if (callBack != null){
                                    //不在询问的权限已存在
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * 请求发起OCR识别的权限
     */
    public static void ocr(PermissionRequestCallBack callBack) {
        //创建权限的集合
        HashMap<String, String> permissionMap = new HashMap<>();
        //把当前权限都保存到集合中
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限");
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"存储权限");
        permissionMap.put(Manifest.permission.INTERNET,"网络权限");
        permissionMap.put(Manifest.permission.ACCESS_NETWORK_STATE,"网络权限");
        // INTERNET and ACCESS_NETWORK_STATE share one label, and READ_PHONE_STATE has its own, so
        // the five permissions map to at most three descriptions.
        permissionMap.put(Manifest.permission.READ_PHONE_STATE,"ocr权限");
        //获取需要请求的权限
        String[] permissions = permissionMap.keySet().toArray(new String[0]);
        //判断权限是否全部获取
        if (!PermissionUtils.isGranted(permissions)) {
            //未全部获取  请求权限
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        // All five permissions must be in the granted list for onSuccess; a
                        // partial grant sends nothing from here.
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            //获取到了全部权限
                            if (permissionsGranted.size() == permissions.length) {
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            if (callBack != null) {
                                //存在被拒绝的权限
                                if (permissionsDenied.size() > 0) {
                                    // Example: if WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE are
                                    // refused, two labels are sent, the storage one and the ocr
                                    // one.
                                    callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                } else {
                                    //获取到了部分永久拒绝的权限
                                    if (permissionsDeniedForever.size() > 0){
                                        callBack.onDenied(getDeniedPermissionDescs(permissionMap,permissionsDenied));
                                    }
                                }
                            }
                        }
                    }).request();
        }else {
            //已经拥有该权限
            if (callBack != null){
                callBack.onSuccess();
            }
        }
    }

    /**
     * Maps each denied permission name to its label and keeps only the first occurrence, in the
     * order of deniedPermissions. For example, [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
     * CAMERA] becomes [storage label, camera label]. An empty input gives an empty list.
     */
    private static List<String> getDeniedPermissionDescs(HashMap<String, String> permissionMap,List<String> deniedPermissions){
        //权限去重
        List<String> deniedPermissionDescs = new ArrayList<>();
        for (String permission : deniedPermissions) {
            // A name that is not in permissionMap yields null from get, and that null is added at
            // most once, like any other label.
            if(!deniedPermissionDescs.contains(permissionMap.get(permission))){
                deniedPermissionDescs.add(permissionMap.get(permission));
            }
        }
        return deniedPermissionDescs;
    }

}
