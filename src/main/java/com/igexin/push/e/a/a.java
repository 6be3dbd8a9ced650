/*
 * Performs one blocking HTTP request described by the parameter object a. With neither a body byte
 * array (f_2) nor a body stream (g_2), it sends a GET to the URI in e_3; otherwise it sends a POST
 * carrying that body. The bytes of a 200 response go to a.a(byte[]), after which a is handed to
 * com.igexin.a.a.b.d.c().a(...) and that object's d() is called. Any failure is passed to
 * a.a(Exception) and rethrown. f() aborts the request held in b and drops the client c.
 */
package com.igexin.push.e.a;

import android.os.Process;

import com.blueware.agent.android.instrumentation.HttpInstrumentation;
import com.igexin.a.a.d.d;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class a extends d {
    public HttpRequestBase b;
    public HttpClient c;
    public b a;

    public a(b params) {
        super(0);
        a = params;
    }

    @Override
    public final void a_() throws Exception {
        super.a_();

        // Lowers the calling thread's priority, and it stays lowered after a_ returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        HttpResponse httpResponse;

        // Without a parameter object or a URL nothing is sent, and a_ returns normally.
        if ((a != null) && (a.e_3 != null)) {
            c = new DefaultHttpClient();
            try {
                try {
                    if (a.f_2 == null && a.g_2 == null) {
                        // 不存在POST数据（普通GET请求）
                        HttpGet httpGet = new HttpGet(URI.create(a.e_3));
                        b = httpGet;
                        httpResponse = HttpInstrumentation.execute(c, httpGet);
                    } else {
                        // 含有POST数据的Http请求
                        HttpPost httpPost = new HttpPost(URI.create(a.e_3));
                        b = httpPost;
                        InputStream in = null;
                        // When both body fields are set the stream wins and its length comes from
                        // a.h; the byte array is sent only when the stream is null.
                        if (a.g_2 != null) {
                            in = a.g_2;
                            httpPost.setEntity(new InputStreamEntity(in, a.h));
                        } else {
                            in = new ByteArrayInputStream(a.f_2);
                            httpPost.setEntity(
                                    new InputStreamEntity(in, (long) a.f_2.length));
                        }
                        httpResponse = HttpInstrumentation.execute(c, httpPost);
                    }
                } catch (Exception e) {
                    // Reports the failure to a, then rethrows so the caller of a_ sees it too.
                    a.a(e);
                    throw e;
                }

                int responseCode = httpResponse.getStatusLine().getStatusCode();
                // Any status other than 200, including other 2xx codes, is reported and thrown as
                // a failure.
                if (responseCode != HttpStatus.SC_OK) {
                    Exception e = new Exception("Http response code is : " + responseCode);
                    a.a(e);
                    throw e;
                }

                try {
                    a.a(EntityUtils.toByteArray(httpResponse.getEntity()));
                    // a is passed on only after its response bytes have been set.
                    com.igexin.a.a.b.d.c().a(a);
                    com.igexin.a.a.b.d.c().d();

                } catch (Exception e) {
                    a.a(e);
                    throw e;
                }
            } finally {
                // Runs on every path, so connections are released after success, a non-200 status
                // or an exception.
                c.getConnectionManager().shutdown();
            }
        }
    }

    @Override
    public final int b() {
        return -0x7ffffff7;
    }

    @Override
    public void d() {
        // Only sets the inherited field y; no request is touched here.
        y = true;
    }

    @Override
    protected void e() {
    }

    @Override
    public void f() {
        super.f();
        // b is assigned before execute is called, so aborting here can cancel a request still in
        // flight; c is cleared afterwards.
        if (b != null) {
            b.abort();
        }
        c = null;
    }
}
