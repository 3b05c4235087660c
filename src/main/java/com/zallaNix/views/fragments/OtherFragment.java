/*
 * Shows a web page in a WebView inside a fragment, taking the URL and screen title from the
 * fragment arguments. onCreate reads the arguments and registers an OtherPresenter. onCreateView
 * binds the WebView, chooses back navigation with a logo or the navigation drawer by comparing the
 * title with a string resource, configures the WebView and then loads the URL. A WebViewClient
 * shows the loader when a page starts, hides it when the page finishes, logs load errors, and asks
 * the user through a dialog what to do on a certificate error. The options menu is rebuilt with
 * three items hidden, and onDestroyView releases the view binding.
 */
package com.zallaNix.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.mvp.presenters.OtherPresenter;
import com.zallaNix.mvp.views.OtherView;

public class OtherFragment extends BaseFragment implements OtherView
{

    /**
     * Filled by OtherFragment_ViewBinding through ButterKnife.bind, and null again after
     * onDestroyView.
     */
    @BindView(R.id.fOther_wv)
    WebView mWebView;
    /**
     * Both values are read once from the arguments in onCreate and never changed afterwards.
     */
    private String mUrl;
    private String mTitle;
    private OtherPresenter mOtherPresenter;
    /**
     * Set in onCreateView and released in onDestroyView, so onCreateView must have run first.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOtherPresenter = new OtherPresenter(this);
        setPresenter(mOtherPresenter);
        // The arguments must hold URL and TITLE: mTitle is dereferenced in onCreateView, and mUrl
        // is passed to loadUrl.
        Bundle arguments = getArguments();
        mUrl = arguments.getString("URL");
        mTitle = arguments.getString("TITLE");
        setScreenTitle(mTitle);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The action bar is set up before the navigation style is chosen below.
        setUpActionbar();
        // For example, when TITLE equals title_brought_you_by_zallanix the screen gets back
        // navigation and the logo; any other title gets the drawer.
        if (mTitle.equals(getResources().getString(R.string.title_brought_you_by_zallanix)))
        {
            setUpBackNavigation();
            setZallaNixLogo();
        } else
        {
            setNavigationDrawer();
        }
        // JavaScript, DOM storage and script-opened windows are enabled before loadUrl, so the
        // first page load already uses them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient() {

            // Both onReceivedError overloads only log; neither stops the load nor shows anything
            // to the user.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
                super.onReceivedError(view, request, error);
                Log.e("Error","onReceivedError >> "+error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("Error","onReceivedError failingUrl >> "+errorCode);
            }

            // HTTP error responses are only logged here, and nothing else changes.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse){
                super.onReceivedHttpError(view, request, errorResponse);
                Log.e("Error","onReceivedHttpError >> "+errorResponse.toString());
            }

            // The loader shows at each page start, including links followed inside this WebView,
            // and onPageFinished hides it again.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoader(getString(R.string.message_progress_please_wait));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoader();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

                // Let the user decide whether to continue despite the certificate problem
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                String message = "SSL Certificate error.";
                // Any primary error not listed keeps the generic text. For SSL_EXPIRED, the final
                // message reads "The certificate has expired. Do you want to continue anyway?"
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                // The dialog is built on getActivity(), so the fragment must still be attached
                // when the error arrives.
                final AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
        // Loaded last, after the client is set, so the first page's start and finish events reach
        // the loader callbacks.
        mWebView.loadUrl(mUrl);
        AppLog.i(TAG, "Page URL:" + mUrl);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already in the menu before menu_icons is inflated, so only
        // this menu's items remain, and three of them are then hidden.
        menu.clear();
        inflater.inflate(R.menu.menu_icons, menu);
        menu.findItem(R.id.menu_action_listview_right_side).setVisible(false);
        menu.findItem(R.id.menu_action_location).setVisible(false);
        menu.findItem(R.id.menu_action_navigation).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mWebView. Each binding allows only one unbind, which holds because onCreateView
        // makes a new binding each time.
        unbinder.unbind();
    }
}
