/*
 * Pins HTTPS servers to a fixed set of certificates: the constructor stores the Base64 text of
 * each pinned public key, and checkServerTrusted verifies that each certificate in the chain is
 * signed by the next one, then rejects the chain unless one of its public keys equals a pinned
 * key.
 */
package com.selmenex.network.volley.https;

import android.util.Base64;

import com.selmenex.utils.kit.StringUtil;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustCerManager implements X509TrustManager {

    private String[] publicKeys;
    private Certificate[] certificates;

    /**
     * A null array throws NullPointerException at length; an empty array leaves no pinned keys, so
     * every server chain is later rejected.
     */
    public TrustCerManager(Certificate[] certificates) {
        this.certificates = certificates;
        publicKeys = new String[certificates.length];
        for (int index = 0; index < this.certificates.length; index++) {
            PublicKey publicKey = this.certificates[index].getPublicKey();
            // Flag 0 is Base64.DEFAULT; server keys are encoded below with the same flag, so the
            // strings are equal exactly when the key bytes are.
            publicKeys[index] = new String(Base64.encode(
                    publicKey.getEncoded(), 0));
        }
    }

    @Override
    public void checkClientTrusted(
            final X509Certificate[] chain,
            final String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(
            final X509Certificate[] chain,
            final String authType) throws CertificateException {
        if (publicKeys == null) {
            throw new CertificateException();
        }
        if (chain != null) {
            // The loop stops one short so each index has a successor: with leaf, intermediate and
            // root, the leaf is checked against the intermediate's key and the intermediate
            // against the root's key.
            for (int index = 0; index < chain.length - 1; index++) {
                try {
                    chain[index].verify(chain[index + 1].getPublicKey());
                } catch (GeneralSecurityException e) {
                    throw new CertificateException(e);
                }
            }
        }
        //判断服务器Https证书的公钥列表是否存在于APK预埋的证书中的二者公钥列表存在交集这认为证书验证成功
        int matchCount = 0;
        // Any non-zero count passes; a null chain skips the inner loop and ends in rejection.
        for (String publicKey : publicKeys) {
            if(chain != null) {
                for (X509Certificate certificate : chain) {
                    PublicKey publicKey2 = certificate.getPublicKey();
                    if (StringUtil.equalsSafe(publicKey, new String(
                            Base64.encode(publicKey2.getEncoded(), 0)))) {
                        matchCount++;
                    }
                }
            }
        }

        if (matchCount == 0) {
            throw new CertificateException();
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }


}
