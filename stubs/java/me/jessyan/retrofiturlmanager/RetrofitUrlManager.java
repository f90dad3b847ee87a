/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves: a
 * request with the header "Domain-Name: <name>" goes to the scheme, host and port put under that name.
 */
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    private synchronized Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = mDomainNameHub.get(domainName);
        if (domain == null) return builder.build();
        // Only scheme, host and port come from the stored URL, and its path is dropped, unlike the
        // library, which puts that path before the request's path.
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return builder.url(url).build();
    }
}
