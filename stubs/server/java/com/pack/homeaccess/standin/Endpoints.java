// Stand-in server (see StandInServer): registers every endpoint group it answers.
package com.pack.homeaccess.standin;

public class Endpoints {

    static void registerAll(StandInServer s) {
        PageEndpoints.register(s);
        UserEndpoints.register(s);
        IndexEndpoints.register(s);
        OrderEndpoints.register(s);
        GoodsEndpoints.register(s);
        ShopEndpoints.register(s);
        MemberEndpoints.register(s);
        PayEndpoints.register(s);
        AuthEndpoints.register(s);
        LoginEndpoints.register(s);
        WalletEndpoints.register(s);
        CardEndpoints.register(s);
        CaseEndpoints.register(s);
        OperatorEndpoints.register(s);
        SettingsEndpoints.register(s);
        ServiceEndpoints.register(s);
    }
}
