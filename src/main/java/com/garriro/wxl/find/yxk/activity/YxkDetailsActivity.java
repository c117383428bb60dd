/*
 * Shows one article in a WebView and lets the user like, collect and share it. init reads the
 * article id and type from the launching Intent, builds an InformationPresenter with this activity
 * as its view and asks for the detail; the article arrives in onYxkArticleBeanSuccess, which
 * stores it and fills the screen. Click handlers choose add or remove calls from the article's
 * "1"/"0" flags, and the success callbacks flip those flags and restyle the buttons, so the next
 * click goes the other way. A script injected after each page load sends image addresses back
 * through a JavaScript bridge that opens a preview.
 */
package com.garriro.wxl.find.yxk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.garriro.wxl.R;
import com.garriro.wxl.base.BaseActivity;
import com.garriro.wxl.find.activity.LookBigImageListActivity;
import com.garriro.wxl.find.yxk.bean.Category;
import com.garriro.wxl.find.yxk.bean.YxkArticleBean;
import com.garriro.wxl.find.yxk.presenter.InformationPresenter;
import com.garriro.wxl.find.yxk.view.InformationView;
import com.garriro.wxl.mine.bean.UserBean;
import com.garriro.wxl.util.SPUtils;
import com.garriro.wxl.util.ShareUtils;
import com.garriro.wxl.util.ToastUtil;
import com.garriro.wxl.view.dialog.ShareDialog;

import java.util.List;

public class YxkDetailsActivity extends BaseActivity implements InformationView{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.iv_dz)
    ImageView iv_dz;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.tv_sc)
    TextView tv_sc;

    /**
     * Article id and type from the Intent; every presenter call reuses them.
     */
    private String id;
    private String infoType;
    InformationPresenter informationPresenter;
    YxkArticleBean yxkArticleBean;
    UserBean userBean;
    /**
     * Host of the article URL, taken in setHtmlData before loading; isContentPage compares the
     * current page against it.
     */
    private String contentHost;
    /**
     * URL of the page the WebView is loading, written in onPageStarted on the UI thread and read
     * by the bridge on another thread, so it is volatile to make the latest value visible there.
     */
    private volatile String currentUrl;

    /**
     * Opens the detail screen; both extras must be set because init reads them back by the same
     * keys.
     */
    public static void start(Context context,String id,String infoType) {
        Intent intent = new Intent();
        intent.setClass(context, YxkDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("infoType",infoType);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_yxk_details;
    }

    @Override
    protected void init() {
        setWhiteNavigationBar();
        // Deserializes the user stored under "UserBean"; its id is sent when adding a collect.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);
        id = getIntent().getStringExtra("id");
        infoType = getIntent().getStringExtra("infoType");
        informationPresenter = new InformationPresenter(this);
        // The presenter gets this activity as its view, so results come back through the
        // InformationView callbacks below.
        informationPresenter.attachView(this);
        informationPresenter.informationDetail(id,infoType);
    }


    /**
     * Called only after the article has arrived. The like button is shown only for type "1", and a
     * "1" in isGive or isCollect switches that button to its pressed icon and highlight color.
     */
    private void initViews(){
        setHtmlData(yxkArticleBean.getContent());
        if ("1".equals(yxkArticleBean.getType())){
            ll_dz.setVisibility(View.VISIBLE);
            if ("1".equals(yxkArticleBean.getIsGive())){
                iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz_pre);
                tv_dz.setTextColor(0xFF3DA4BB);
            }
        }else{
            ll_dz.setVisibility(View.GONE);
        }
        if ("1".equals(yxkArticleBean.getIsCollect())){
            iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc_pre);
            tv_sc.setTextColor(0xFF3DA4BB);
        }
    }

    /**
     * Each toggle decides from the article's current flag, and the flag changes only in the
     * success callbacks, so a failed request, which only shows a toast, leaves the button as it
     * was. Collect, share and like do nothing until the article has arrived.
     */
    @OnClick({R.id.iv_back,R.id.ll_sc,R.id.ll_share,R.id.ll_dz})
    public void onClick(View view){
        if (yxkArticleBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sc:
                if ("1".equals(yxkArticleBean.getIsCollect())){
                    informationPresenter.removeCollect(id,infoType);
                }else{
                    informationPresenter.addCollect(userBean.getId(),id,infoType,yxkArticleBean.getTitle());
                }
                break;
            case R.id.ll_share:
                // forwardCount runs in insure, once a share target is chosen.
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show();
                shareDialog.setShareListener(new ShareDialog.OnShareListener() {
                    @Override
                    public void insure(int type) {
                        informationPresenter.forwardCount(id,infoType);
                        // The article content, the same string loaded as the page URL, is shared
                        // together with the title.
                        ShareUtils.shareUrl(YxkDetailsActivity.this,type,yxkArticleBean.getTitle(),yxkArticleBean.getContent());
                    }
                });
                break;
            case R.id.ll_dz:
                if ("1".equals(yxkArticleBean.getIsGive())){
                    informationPresenter.cancelInformationCount(id,infoType);
                }else{
                    informationPresenter.updateInformationCount(id,infoType);
                }
                break;
            default:break;
        }
    }

    /**
     * Category lists have no use on this screen.
     */
    @Override
    public void onGetListSuccess(List<Category> categoryList) {

    }

    @Override
    public void onGetYxkArticleListSuccess(List<YxkArticleBean> yxkArticleBeans,int pageCount) {

    }

    @Override
    public void onYxkArticleBeanSuccess(YxkArticleBean yxkArticleBean) {
        this.yxkArticleBean = yxkArticleBean;
        initViews();
    }

    @Override
    public void onAddCollectSuccess() {
        yxkArticleBean.setIsCollect("1");
        ToastUtil.toastLongMessage("收藏成功");
        iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc_pre);
        tv_sc.setTextColor(0xFF3DA4BB);
    }


    /**
     * Undoes what onAddCollectSuccess sets, returning the collect button to its plain icon and
     * gray text so the next click adds again.
     */
    @Override
    public void onRemoveCollectSuccess() {
        yxkArticleBean.setIsCollect("0");
        ToastUtil.toastLongMessage("取消收藏");
        iv_sc.setBackgroundResource(R.mipmap.icon_yxk_btn_sc);
        tv_sc.setTextColor(0xFF666666);
    }

    @Override
    public void onUpdateInformationCountSuccess() {
        yxkArticleBean.setIsGive("1");
        ToastUtil.toastLongMessage("点赞成功");
        iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz_pre);
        tv_dz.setTextColor(0xFF3DA4BB);
    }

    /**
     * 取消点赞
     */
    @Override
    public void onCancelLikeSuccess() {
        yxkArticleBean.setIsGive("0");
        ToastUtil.toastLongMessage("取消点赞");
        iv_dz.setBackgroundResource(R.mipmap.icon_yxk_btn_dz);
        tv_dz.setTextColor(0xFF666666);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    /**
     * Configures the WebView and loads the content string as a URL. contentHost is taken before
     * loadUrl so the bridge can compare against it from the first page; MyWebViewClient then
     * replaces the inline client, and the bridge is registered as "java_obj", the name the
     * injected script calls.
     */
    private void setHtmlData(String content){
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//自动打开
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN );
        webSettings.setDisplayZoomControls(true);
        // A null content leaves contentHost null, so then only pages without a host pass
        // isContentPage.
        contentHost = content == null ? null : Uri.parse(content).getHost();
        webview.loadUrl(content);
        webview.setWebViewClient(new MyWebViewClient());
        webview.addJavascriptInterface(
                new JavascriptInterface(getApplicationContext()),
                "java_obj");
    }



    /**
     * Object exposed to page scripts; onHtml is the only method the page can call.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Ignores calls unless the current page is on the article's host, then opens the preview
         * at the first image.
         */
        @android.webkit.JavascriptInterface
        public void onHtml(String imgUrls) {
            //从h5端获取图片地址，打开大图预览
            if (!isContentPage()) {
                return;
            }
            imgPreview(0,imgUrls);
        }
    }

    /**
     * Example: if the article URL's host is h, a page whose host equals h ignoring case passes and
     * any other host fails; when either host is null it passes only if both are null, and before
     * any page has started it fails.
     */
    private boolean isContentPage() {
        String url = currentUrl;
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || contentHost == null) {
            return host == null && contentHost == null;
        }
        return host.equalsIgnoreCase(contentHost);
    }
    /**
     * Injects a script that, on a click on the element with id content, joins the src of every img
     * with a comma after each, so images a and b give "a,b,", and passes that to java_obj.onHtml.
     * It relies on the page defining $.
     */
    private void addImageClickListner() {
        webview.loadUrl("javascript:(function(){"
                +"$('#content').click(function(){"
                + "    var objs = document.getElementsByTagName(\"img\"); var imgurl=''; for(var i=0;i<objs.length;i++) " +
                " {imgurl+=objs[i].src+',';}" +
                "   window.java_obj.onHtml(imgurl);    "
                + "});" + "   })()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);

            //注册js
            super.onPageFinished(view, url);
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded as the page starts, before its scripts can reach the bridge, so
            // isContentPage checks the page now loading.
            currentUrl = url;
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }



        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Opens LookBigImageListActivity with the start index and the comma-separated list unchanged;
     * a null or empty list opens nothing.
     */
    private void imgPreview(int position, String imgUrls) {
        if (StringUtils.isEmpty(imgUrls))
            return;

        Intent intent = new Intent(mContext, LookBigImageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("imgUrls", imgUrls);//逗号分隔的图片地址
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
