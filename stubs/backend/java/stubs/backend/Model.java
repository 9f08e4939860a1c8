/*
 * Stand-in for the app's REST backend (not part of the app): the records the server keeps in
 * memory, read from the seed file (resources/backend-seed.json) and changed by the API calls.
 * JSON names are the field names of the app's entities (data/entity), so some records are sent as
 * they are.
 */
package stubs.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Model {

    /** Everything the seed file holds. */
    static class Seed {
        Config config = new Config();
        List<User> users = new ArrayList<>();
        /**
         * WeChat's side: the user info of WeChat accounts (thirdId, nickName, avatarUrl as a path
         * under the base URL, sex, province, city), given to the account thirdLogin makes for one.
         */
        List<User> wechatProfiles = new ArrayList<>();
        List<long[]> follows = new ArrayList<>();
        List<Skill> skills = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<DispatchOrder> dispatchOrders = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }

    /** The app's literal key placeholders (SigInterceptor, SignUtils, RestClient.login). */
    static class Config {
        String apiKey = "YOUR_API_KEY";
        String sigKey = "YOUR_SIG_KEY";
        String aesKey = "YOUR_AES_KEY_16B";
        long tokenDays = 30;
        /** A live whose host, or a seat whose deputy, sends no keepalive for this long is ended. */
        long keepaliveTimeoutSeconds = 200;
        double exchangeRate = 0.1;
        int seats = 8;
        int commentsKept = 50;
    }

    static class User {
        long uid;
        String mobile;
        String password;
        /** loginType:openId (or loginType:code) of a third-party account. */
        String thirdId;
        String nickName;
        String avatarUrl;
        String sign;
        int sex = -1;
        int age;
        String province;
        String city;
        String district;
        String school;
        long level;
        long exp;
        String expTitle;
        long identity;
        boolean canOpenLive;
        Integer status = 1;
        long createTime;
        long coin;
        long money;
        long txMoney;
        long cvPrice;
        List<Integer> skillIds = new ArrayList<>();
        String longitude;
        String latitude;
    }

    static class Skill {
        int id;
        String title;
        String icon;
        String description;
    }

    static class Gift {
        int id;
        int type;
        String name;
        String imgUrl;
        String imgGifUrl;
        String description;
        int price;
        int unit;
        int subType;
        int giftExpendTime;
        int status = 1;
        long createTime;
        long lastUpdateTime;
    }

    static class Room {
        long id;
        long uid;
        String title;
        String coverUrl;
        String announcement;
        String agreement;
        String notice;
        /** 1 normal, 2 dispatch */
        int type = 1;
        /** 1 closed, 2 open */
        int status = 2;
        /** uids besides the owner that may start a live (permission bit 1) */
        List<Long> hosts = new ArrayList<>();
        /** uids that manage the room (permission bit 2) */
        List<Long> managers = new ArrayList<>();
        long createTime;
        long lastUpdateTime;
        transient long liveId;
        transient long recentlyLiveId;
        /** uid -> join time, in join order */
        transient LinkedHashMap<Long, Long> audience = new LinkedHashMap<>();
        transient List<Map<String, Object>> comments = new ArrayList<>();
    }

    static class Live {
        long id;
        long roomId;
        long uid;
        String title;
        String coverUrl;
        long createTime;
        long endTime;
        boolean encrypt;
        long income;
        int hostMicStatus = 1;
        long lastKeepalive;
        Seat[] seats;
        List<Apply> applies = new ArrayList<>();
        /** uids the host invited to a seat */
        List<Long> invites = new ArrayList<>();
    }

    static class Seat {
        long uid;
        int type;
        int micStatus = 1;
        long lastKeepalive;
    }

    static class Apply {
        long uid;
        int type;
        int position;
        int status = 1;
        int rank;
        long createTime;
    }

    /** OrderEntity as the app reads it. */
    static class Order {
        int id;
        long uid;
        long cvUid;
        String userAvatarUrl;
        String cvAvatarUrl;
        long num;
        long money;
        String remark;
        int status;
        long wxPayType;
        long relatedChannelId;
        String relatedChannelTitle;
        long startTime;
        long autoCompleteTime;
        long createTime;
        long lastUpdateTime;
        long targetRefundTime;
        boolean refundRequired;
    }

    /** DispatchOrderEntity as the app reads it. */
    static class DispatchOrder {
        long id;
        long uid;
        long targetUid;
        int skillId;
        String skillTitle;
        String skillIcon;
        int sex;
        long relatedRoomId;
        long relatedLiveId;
        String content;
        int status = 1;
        long createTime;
    }

    /** RechargeEntity as the app reads it: a product of the recharge list. */
    static class Product {
        String productId;
        String productType;
        long totalFee;
        String description;
        String imgUrl;
        String discountTips;
        String productDetailTips;
        Boolean forNewer;
    }

    static class Donation {
        long id;
        long roomId;
        long liveId;
        long uid;
        long receiverUid;
        int giftId;
        int num;
        long worth;
        long time;
    }

    static class Session {
        long uid;
        long expireTime;
    }

    /** Reads the seed from a file path, or from backend-seed.json on the class path. */
    static Seed loadSeed(String path) throws IOException {
        InputStream in = path != null && !path.isEmpty() ? Files.newInputStream(Paths.get(path))
                : Model.class.getClassLoader().getResourceAsStream("backend-seed.json");
        if (in == null) {
            throw new IOException("backend-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Seed.class);
        }
    }
}
