/*
 * Routing table and endpoint logic of the backend stand-in (see StubServer). Every answer is the
 * envelope the app's QueryMsg reads: {"code": 1 on success, "message": text, "data": ...}; lists
 * that the app pages are {"list": [...], "total": n}. Sign-in is a plain stand-in: the token URLs
 * check a stored user's password or an SMS code that /auth/v1/sms/code wrote to the log, and hand
 * out a bearer token; a request without a valid token gets code 10010. OCR of uploaded card images
 * is a plain stand-in too: it keeps the image and recognises nothing.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stub.server.StubServer.Req;
import stub.server.StubServer.Upload;

final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final int SESSION_EXPIRED = 10010;
    static final int FAIL = 0;
    /** Answer code for "this mobile number already has an account" (AddDriverCallback asks to bind it). */
    static final int MOBILE_EXISTS = 2;
    /** Parameters the app adds to every request, and paging; never copied into records. */
    static final Set<String> COMMON = Set.of("appVersion", "linkType", "page", "rows", "param", "type",
            "saveType", "updateType", "grant_type");
    /** Rule flags of a business user (PowerBean, RuleLookActivity). */
    static final String[] RULE_FLAGS = {"orderQrcodeStatus", "shippingSendStatus", "shippingUpdateStatus",
            "shippingDelStatus", "shippingLoadimgStatus", "shippingUnloadimgStatus", "shippingConfirmStatus",
            "shippingAdvanceStatus", "shippingPayStatus", "shippingFinanceStatus", "shippingCancelFinanceStatus",
            "shippingMaitKeyStatus"};
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d{0,8})(\\.\\d+)?");
    private static final Pattern TEXT_NAME = Pattern.compile(
            "(?i)(mobile|tel$|phone|account|identity|idcard|pwd|password|^code$|boundno|platenum|licen[cs]e$|certification$|name$|desc$|address$|adress$|detail$|bill$|img$|image$|time$|date$|url$)");

    interface Handler {
        Reply run(Req r) throws Exception;
    }

    record Route(boolean open, Handler handler) {
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final String note;

        Reply(int status, String contentType, byte[] body, String note) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.note = note;
        }
    }

    private final Store db;
    private final Map<String, Route> routes = new HashMap<>();
    /** access token → {userId, expiry millis}. */
    private final Map<String, long[]> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    /** mobile → {code, expiry millis} of SMS codes sent and not yet used. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** user → mobile number checked with checkDriverMobile, for the driver that user adds next. */
    private final Map<Long, String> pendingDriverMobile = new ConcurrentHashMap<>();
    /** user → expiry millis of a verified old mobile number (first step of a number change). */
    private final Map<Long, Long> oldMobileVerified = new ConcurrentHashMap<>();
    /** path → stored file (uploads and banner images). */
    private final Map<String, Upload> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long tokenSeconds;
    private final long smsSeconds;

    Api(Store db) {
        this.db = db;
        this.tokenSeconds = Long.parseLong(db.setting("tokenSeconds", "43200"));
        this.smsSeconds = Long.parseLong(db.setting("smsSeconds", "300"));
        completeSeed();
        register();
    }

    // ------------------------------------------------------------------ routing table

    private void open(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    private void auth(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    private void register() {
        // sign-in, SMS, session
        open("/auth/v1/username/token", this::passwordToken);
        open("/auth/v1/form/token", this::passwordToken);
        open("/auth/v1/mobile/token", this::smsToken);
        open("/auth/v1/sms/code", this::smsCode);
        auth("/auth/v1/logout", this::logout);
        // users, roles, version
        auth("/user/v1/tmsUser/appUserInfo", this::appUserInfo);
        auth("/user/v1/tmsGroupBusinessUserRule/list", r -> ok(page(r, db.t("businessRules").find(row ->
                eq(row, "userId", r) && eq(row, "deleteFlag", r)), row -> row), "查询成功"));
        open("/user/v1/appVersion/pub/queryVersion", this::queryVersion);
        auth("/user/v1/tmsUser/updateUserLoginPwd", this::updatePassword);
        open("/user/v1/tmsUser/updateUserLoginPwdByCode", this::updatePasswordByCode);
        auth("/user/v1/tmsUser/updateUserMobile", this::updateMobile);
        // group settings used by plans
        auth("/user/v1/tmsGroupFee/findByGroupId", this::groupFee);
        auth("/user/v1/tmsGroupBusinessUser/businessUserlist", r -> ok(page(r,
                db.t("businessUsers").find(row -> sameGroup(row, r)), row -> row), "查询成功"));
        auth("/user/v1/tmsCaptain/list", r -> ok(page(r, db.t("captains").find(row -> sameGroup(row, r)), row -> row), "查询成功"));
        // drivers, ID cards, cars, bank cards
        auth("/user/v1/tmsUserDriver/findAllDriverAndIdCard", r -> ok(page(r, db.t("drivers").find(row -> sameGroup(row, r)
                && (contains(r, "driverName", row, "driverName") || contains(r, "driverName", driverView(row), "userName"))),
                this::driverView), "查询成功"));
        auth("/user/v1/tmsUserDriver/checkDriverMobile", this::checkDriverMobile);
        auth("/user/v1/tmsUserDriver/mobileBindCompany", this::bindDriverToGroup);
        auth("/user/v1/tmsUserDriver/saveDriverAndIdCard", this::saveDriver);
        auth("/user/v1/tmsUserDriver/selectDriverBindCar", this::carsOfDriver);
        auth("/user/v1/tmsUserCar/selectCarBindDriver", this::driversOfCar);
        auth("/user/v1/tmsUserIdcard/update", this::updateIdcard);
        auth("/user/v1/tmsUserCar/list", r -> ok(page(r, db.t("cars").find(row -> sameGroup(row, r)
                && contains(r, "carCode", row, "carCode")), row -> row), "查询成功"));
        auth("/user/v1/tmsUserCar/save", this::saveCar);
        auth("/user/v1/tmsUserCar/update", this::updateCar);
        auth("/user/v1/tmsUserBindBanks/list", r -> ok(page(r, db.t("bankCards").find(row -> eq(row, "userId", r)
                && inMyGroup(lng(row, "userId", 0), r)), row -> row), "查询成功"));
        auth("/user/v1/tmsUserBindBanks/pcFindByUserId", r -> ok(list(db.t("bankCards").find(row ->
                lng(row, "userId", 0) == lng(r.p, "driverUserId", -1) && lng(row, "bandBankStatus", 0) == 1)), "查询成功"));
        auth("/user/v1/tmsUserBindBanks/saveBindBanks", this::saveBankCard);
        auth("/user/v1/tmsUserBindBanks/del", this::deleteBankCards);
        // code tables
        auth("/mot/v1/motBanksCode/findAll", r -> ok(list(db.t("banks").find(row -> true)), "查询成功"));
        auth("/mot/v1/motGoodsTypeCode/findAll", r -> ok(list(db.t("goodsTypes").find(row -> true)), "查询成功"));
        auth("/mot/v1/motBusinessTypeCode/findAll", r -> ok(list(db.t("businessTypes").find(row -> true)), "查询成功"));
        auth("/order/v1/pub/getCodeTable", r -> ok(list(db.t("codeTables").find(row -> eq(row, "codeTableType", r))), "查询成功"));
        auth("/order/v1/tmsConfigSettlementUnit/list", r -> ok(page(r, db.t("settlementUnits").find(row ->
                eq(row, "settlementUnitType", r)), row -> row), "查询成功"));
        // plans (orders)
        auth("/order/v1/order/list", this::orderList);
        auth("/order/v1/order/get", r -> {
            JsonObject o = db.t("orders").get(r.l("orderId"));
            return o == null ? fail("计划不存在") : ok(orderView(o), "查询成功");
        });
        auth("/order/v1/order/save", this::saveOrder);
        auth("/order/v1/order/update", this::updateOrder);
        auth("/order/v1/order/update/logistics", this::updateOrderStatus);
        auth("/order/v1/order/logisticsSave", this::dispatchOrder);
        auth("/order/v1/order/grabbingOrdersSave", this::grabOrder);
        auth("/order/v1/order/logisticsUpdate", this::updateGrabbedOrder);
        auth("/order/v1/tmsOrderBusinessRelation/businesslist", this::businessRights);
        // address book
        auth("/order/v1/configAddress/list", r -> ok(page(r, db.t("addresses").find(row -> sameGroup(row, r)
                && eq(row, "addressType", r) && (contains(r, "addressContacter", row, "addressContacter")
                || contains(r, "addressContacter", row, "addressContactMobile"))), row -> {
            nameArea(row);
            return row;
        }), "查询成功"));
        auth("/order/v1/configAddress/save", this::saveAddress);
        auth("/order/v1/configAddress/update", this::updateAddress);
        auth("/order/v1/configAddress/del", this::deleteAddresses);
        auth("/order/v1/configAddress/getGeoHashCode", r -> {
            String hash = geoHash(r.d("lat"), r.d("lon"), 12);
            return ok(new JsonPrimitive(hash), hash);
        });
        // uploads
        auth("/order/v1/pub/upload/upLoadImg", this::uploadWithOcr);
        auth("/order/v1/pub/upload/upLoadPicture", this::uploadPicture);
        auth("/order/v1/pub/findIcreditNum", this::findTransportPermit);
        // car sources
        auth("/order/v1/tmsCarSource/list", r -> ok(page(r, db.t("carSources").find(row -> eq(row, "sourceStatus", r)
                && eq(row, "createUserId", r) && eq(row, "carTypeName", r)
                && (contains(r, "carLoadAddress1", row, "carLoadAddress1") || contains(r, "carLoadAddress1", row, "carLoadAddress2"))),
                row -> row), "查询成功"));
        auth("/order/v1/tmsCarSource/save", this::saveCarSource);
        auth("/order/v1/tmsCarSource/update", this::updateCarSource);
        // waybills
        auth("/order/v1/tmsShipping/list", this::shippingList);
        auth("/order/v1/tmsShipping/getById", r -> {
            JsonObject s = myShipping(r);
            return s == null ? fail("运单不存在") : ok(shippingView(s), "查询成功");
        });
        auth("/order/v1/tmsShipping/update", this::updateShipping);
        auth("/order/v1/tmsShipping/upload/img", this::loadUnload);
        auth("/order/v1/tmsShipping/logisticsSign", this::signShipping);
        auth("/order/v1/tmsShipping/reportException", this::reportException);
        auth("/order/v1/tmsShipping/batchUpdateShipping", this::payAll);
        auth("/order/v1/tmsShipping/callback/shipping", this::backToSign);
        auth("/order/v1/tmsShipping/locationList", this::trackOfShipping);
        auth("/order/v1/tmsShippingException/list", r -> ok(page(r, db.t("exceptions").find(row -> sameGroup(row, r)
                && eq(row, "shippingExceptionStatus", r)), this::exceptionView), "查询成功"));
        auth("/order/v1/tmsShippingException/resumeExc", r -> closeException(r, 2, "异常已恢复"));
        auth("/order/v1/tmsShippingException/confirmExc", r -> closeException(r, 4, "已确认为异常运单"));
        // money
        auth("/order/api/v1/tmsAccount/queryAccount", this::queryAccount);
        auth("/order/api/v1/tmsAccount/confirmBilltoBank", this::payOne);
        // ratings
        auth("/order/api/v1/tmsGroupAppraisal/list", r -> appraisals(r, "groupAppraisals"));
        auth("/order/api/v1/tmsDriverAppraisal/list", r -> appraisals(r, "driverAppraisals"));
        auth("/order/api/v1/tmsGroupAppraisal/get", r -> appraisal(r, "groupAppraisals", false));
        auth("/order/api/v1/tmsDriverAppraisal/get", r -> appraisal(r, "driverAppraisals", false));
        auth("/order/api/v1/tmsGroupAppraisal/del", r -> appraisal(r, "groupAppraisals", true));
        auth("/order/api/v1/tmsDriverAppraisal/del", r -> appraisal(r, "driverAppraisals", true));
        open("/stub/appVersion", this::setVersion);
    }

    Reply handle(Req r) throws Exception {
        if (r.host.equals("api.k780.com")) {
            synchronized (db) {
                return quote(r);
            }
        }
        Upload file = files.get(r.host.endsWith(".cfp.cn") ? r.host + r.path : r.path);
        if (file != null) {
            return new Reply(200, file.contentType(), file.data(), null);
        }
        Route route = routes.get(r.path);
        if (route == null) {
            return json(404, envelope(404, "接口不存在: " + r.path, null));
        }
        synchronized (db) {
            if (!route.open()) {
                String header = r.header("Authorization");
                String token = header == null ? "" : header.replaceFirst("(?i)^\\s*bearer\\s*", "").trim();
                long[] session = sessions.get(token);
                if (session != null && session[1] < System.currentTimeMillis()) {
                    sessions.remove(token);
                    session = null;
                }
                r.user = session == null ? null : db.t("users").get(session[0]);
                if (r.user == null) {
                    Reply reply = json(200, envelope(SESSION_EXPIRED, "登录已失效，请重新登录", null));
                    return new Reply(reply.status, reply.contentType, reply.body, "session expired");
                }
                r.token = token;
            }
            return route.handler().run(r);
        }
    }

    // ------------------------------------------------------------------ sign-in and session

    private boolean clientOk(Req r) {
        String header = r.header("Authorization");
        if (header == null || !header.trim().toLowerCase(Locale.ROOT).startsWith("basic ")) {
            return false;
        }
        String pair = new String(Base64.getDecoder().decode(header.trim().substring(6).trim()), StandardCharsets.UTF_8);
        JsonElement clients = db.settings.get("clients");
        if (clients instanceof JsonArray) {
            for (JsonElement c : clients.getAsJsonArray()) {
                JsonObject o = c.getAsJsonObject();
                if (pair.equals(str(o, "clientId") + ":" + str(o, "clientSecret"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Reply passwordToken(Req r) {
        if (!clientOk(r)) {
            return fail("客户端认证失败");
        }
        if ("refresh_token".equals(r.s("grant_type"))) {
            Long userId = refreshTokens.remove(r.s("refresh_token"));
            JsonObject u = userId == null ? null : db.t("users").get(userId);
            return u == null ? fail(SESSION_EXPIRED, "登录已失效，请重新登录") : ok(issueToken(u), "刷新成功");
        }
        String name = r.s("username");
        JsonObject u = userByMobile(name);
        if (u == null || str(u, "userLoginPwd").isEmpty() || !str(u, "userLoginPwd").equals(r.s("password"))) {
            return fail("用户名或密码错误");
        }
        return ok(issueToken(u), "登录成功");
    }

    private Reply smsToken(Req r) {
        if (!clientOk(r)) {
            return fail("客户端认证失败");
        }
        JsonObject u = userByMobile(r.s("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!useSmsCode(r.s("mobile"), r.s("code"))) {
            return fail("验证码错误或已过期");
        }
        return ok(issueToken(u), "登录成功");
    }

    private JsonObject issueToken(JsonObject u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long userId = lng(u, "userId", 0);
        sessions.put(access, new long[]{userId, System.currentTimeMillis() + tokenSeconds * 1000});
        refreshTokens.put(refresh, userId);
        JsonObject group = db.t("groups").get(lng(u, "groupId", 0));
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", tokenSeconds);
        t.addProperty("scope", "server");
        t.addProperty("user_id", userId);
        t.addProperty("username", str(u, "userName"));
        t.addProperty("real_name", str(u, "userRealName"));
        t.addProperty("group_id", lng(u, "groupId", 0));
        t.addProperty("group_name", group == null ? "" : str(group, "groupCompany"));
        return t;
    }

    private Reply smsCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + smsSeconds * 1000)});
        log("SMS code for " + mobile + ": " + code);
        return ok(new JsonPrimitive("验证码已发送至" + mobile), "验证码发送成功");
    }

    private boolean useSmsCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || code.isEmpty() || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private Reply logout(Req r) {
        sessions.remove(r.token);
        return ok(new JsonObject(), "已退出登录");
    }

    // ------------------------------------------------------------------ users

    private Reply appUserInfo(Req r) {
        JsonObject u = r.user;
        long userId = lng(u, "userId", 0);
        JsonObject d = new JsonObject();
        JsonObject tmsUser = u.deepCopy();
        JsonObject group = db.t("groups").get(lng(u, "groupId", 0));
        tmsUser.addProperty("groupName", group == null ? "" : str(group, "groupCompany"));
        d.add("tmsUser", tmsUser);
        JsonObject driver = driverOf(userId);
        if (driver != null) {
            d.add("tmsUserDriver", driver);
        }
        JsonObject idcard = idcardOf(userId);
        if (idcard != null) {
            d.add("tmsUserIdcard", idcard);
        }
        d.add("tmsUserCarBean", list(carsOf(userId)));
        d.add("tmsUserBindBanks", list(db.t("bankCards").find(row -> lng(row, "userId", 0) == userId)));
        JsonArray roles = new JsonArray();
        JsonObject role = new JsonObject();
        role.addProperty("roleId", lng(u, "roleId", 0));
        role.addProperty("roleName", str(u, "roleName"));
        roles.add(role);
        d.add("roleList", roles);
        return ok(d, "查询成功");
    }

    private Reply queryVersion(Req r) {
        JsonObject latest = latestVersion(r);
        if (latest != null) {
            files.computeIfAbsent(java.net.URI.create(str(latest, "versionUrl")).getPath(), path -> apk(latest));
        }
        return latest == null ? fail("暂无版本信息") : ok(latest, "查询成功");
    }

    private JsonObject latestVersion(Req r) {
        JsonObject latest = null;
        for (JsonObject v : db.t("appVersions").find(row -> eq(row, "clientId", r))) {
            if (latest == null || lng(v, "versionId", 0) > lng(latest, "versionId", 0)) {
                latest = v;
            }
        }
        return latest;
    }

    /** The APK served at a version's versionUrl: a zip of its version text and filler, large enough to show progress. */
    private Upload apk(JsonObject v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((str(v, "versionCode") + "\n" + str(v, "versionDesc")).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("classes.dex"));
            byte[] filler = new byte[256 * 1024];
            random.nextBytes(filler);
            zip.write(filler);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Upload("N_Transport_" + str(v, "versionCode") + ".apk", "application/vnd.android.package-archive", out.toByteArray());
    }

    /** Control of the stand-in, not an app endpoint: sets the version that queryVersion answers (for tests of the update). */
    private Reply setVersion(Req r) {
        JsonObject latest = latestVersion(r);
        if (latest == null || !r.has("versionCode")) {
            return fail("暂无版本信息");
        }
        latest.addProperty("versionCode", r.s("versionCode"));
        return ok(latest, "版本已设置");
    }

    private Reply updatePassword(Req r) {
        JsonObject u = r.user;
        String next = r.s("newUserLoginPwd");
        if (next.length() < 6) {
            return fail("新密码不能少于6位");
        }
        if (r.has("oldUserLoginPwd")) {
            if (!r.s("oldUserLoginPwd").equals(str(u, "userLoginPwd"))) {
                return fail("原密码错误");
            }
        } else if (r.has("code")) {
            if (!r.s("userMobile").equals(str(u, "userMobile"))) {
                return fail("手机号与当前账号不一致");
            }
            if (!useSmsCode(r.s("userMobile"), r.s("code"))) {
                return fail("验证码错误或已过期");
            }
        } else if (!str(u, "userLoginPwd").isEmpty()) {
            return fail("请输入原密码");
        }
        u.addProperty("userLoginPwd", next);
        return ok(null, "密码修改成功");
    }

    private Reply updatePasswordByCode(Req r) {
        JsonObject u = userByMobile(r.s("userMobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (r.s("newUserLoginPwd").length() < 6) {
            return fail("新密码不能少于6位");
        }
        if (!useSmsCode(r.s("userMobile"), r.s("code"))) {
            return fail("验证码错误或已过期");
        }
        u.addProperty("userLoginPwd", r.s("newUserLoginPwd"));
        return ok(null, "密码重置成功");
    }

    private Reply updateMobile(Req r) {
        JsonObject u = r.user;
        long userId = lng(u, "userId", 0);
        if (r.has("oldUserMobile")) {
            if (!r.s("oldUserMobile").equals(str(u, "userMobile"))) {
                return fail("手机号与当前账号不一致");
            }
            if (!useSmsCode(r.s("oldUserMobile"), r.s("code"))) {
                return fail("验证码错误或已过期");
            }
            oldMobileVerified.put(userId, System.currentTimeMillis() + 600_000);
            return ok(new JsonObject(), "验证成功，请输入新手机号");
        }
        String mobile = r.s("newUserMobile");
        Long verified = oldMobileVerified.get(userId);
        if (verified == null || verified < System.currentTimeMillis()) {
            return fail("请先验证原手机号");
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JsonObject other = userByMobile(mobile);
        if (other != null && other != u) {
            return fail("该手机号已被其他账号使用");
        }
        if (!useSmsCode(mobile, r.s("code"))) {
            return fail("验证码错误或已过期");
        }
        oldMobileVerified.remove(userId);
        u.addProperty("userMobile", mobile);
        u.addProperty("userName", mobile);
        return ok(new JsonObject(), "手机号修改成功");
    }

    private Reply groupFee(Req r) {
        JsonObject g = db.t("groups").get(lng(r.p, "groupId", myGroup(r)));
        if (g == null) {
            return fail("集团不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("groupId", lng(g, "groupId", 0));
        d.add("groupFeeRate", g.get("groupFeeRate"));
        return ok(d, "查询成功");
    }

    // ------------------------------------------------------------------ drivers, cards, cars

    private Reply checkDriverMobile(Req r) {
        String mobile = r.s("userName");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JsonObject u = userByMobile(mobile);
        if (u != null) {
            JsonObject driver = driverOf(lng(u, "userId", 0));
            if (driver != null && lng(driver, "groupId", 0) == myGroup(r)) {
                return fail("该驾驶员已在本公司");
            }
            return fail(MOBILE_EXISTS, "手机号已存在");
        }
        pendingDriverMobile.put(lng(r.user, "userId", 0), mobile);
        JsonObject d = new JsonObject();
        d.addProperty("userName", mobile);
        return ok(d, "该手机号可以添加，请完善驾驶员信息");
    }

    private Reply bindDriverToGroup(Req r) {
        JsonObject u = userByMobile(r.s("userName"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        long userId = lng(u, "userId", 0);
        JsonObject driver = driverOf(userId);
        if (driver == null) {
            driver = new JsonObject();
            driver.addProperty("userId", userId);
            driver.addProperty("driverName", str(u, "userRealName"));
            driver.addProperty("createTime", now());
            db.t("drivers").add(driver);
        }
        driver.addProperty("groupId", myGroup(r));
        u.addProperty("groupId", myGroup(r));
        return ok(driverView(driver), "添加成功");
    }

    private Reply saveDriver(Req r) {
        long me = lng(r.user, "userId", 0);
        String mobile = r.s("userMobile").matches("1\\d{10}") ? r.s("userMobile") : pendingDriverMobile.getOrDefault(me, "");
        if (mobile.isEmpty()) {
            return fail("请先输入驾驶员手机号");
        }
        long groupId = lng(r.p, "groupId", myGroup(r));
        JsonObject u = userByMobile(mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userName", mobile);
            u.addProperty("userMobile", mobile);
            u.addProperty("userLoginPwd", "");
            u.addProperty("userPayPwd", "");
            u.addProperty("roleId", 3);
            u.addProperty("roleName", "司机");
            u.addProperty("createTime", now());
            db.t("users").add(u);
        }
        u.addProperty("userRealName", r.has("driverName") ? r.s("driverName") : r.s("idcardRealname"));
        u.addProperty("groupId", groupId);
        long userId = lng(u, "userId", 0);
        saveIdcard(r, userId);
        JsonObject driver = driverOf(userId);
        if (driver == null) {
            driver = new JsonObject();
            driver.addProperty("userId", userId);
            driver.addProperty("createTime", now());
            db.t("drivers").add(driver);
        }
        copy(r, driver, "driverName", "driverLicence", "driverModel", "driverIssuedBy", "driverStartDate",
                "driverEndDate", "driverCertification", "driverLicenceImage", "driverLicenceReverseImage",
                "driverCertificationImage");
        driver.addProperty("groupId", groupId);
        driver.addProperty("createUserId", me);
        pendingDriverMobile.remove(me);
        return ok(driverView(driver), "驾驶员保存成功");
    }

    private Reply carsOfDriver(Req r) {
        return ok(list(carsOf(lng(r.p, "userId", -1))), "查询成功");
    }

    private Reply driversOfCar(Req r) {
        long carId = lng(r.p, "carId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bind : db.t("carBinds").find(row -> lng(row, "carId", 0) == carId)) {
            JsonObject driver = driverOf(lng(bind, "userId", 0));
            if (driver != null) {
                out.add(driverView(driver));
            }
        }
        return ok(list(out), "查询成功");
    }

    private Reply updateIdcard(Req r) {
        long userId = lng(r.p, "userId", -1);
        if (!inMyGroup(userId, r)) {
            return fail("驾驶员不存在");
        }
        return ok(saveIdcard(r, userId), "身份证信息已更新");
    }

    /** The user's ID card, made if there is none, with the fields the request carries. */
    private JsonObject saveIdcard(Req r, long userId) {
        JsonObject idcard = idcardOf(userId);
        if (idcard == null) {
            idcard = new JsonObject();
            idcard.addProperty("userId", userId);
            db.t("idcards").add(idcard);
        }
        copy(r, idcard, "idcardRealname", "idcardCode", "idcardAddress", "idcardStartDate", "idcardEndDate",
                "idcardFront", "idcardReverse", "lepUrlA", "lepUrlB");
        return idcard;
    }

    private Reply saveCar(Req r) {
        String code = r.s("carCode");
        if (code.isEmpty()) {
            return fail("请填写车牌号");
        }
        if (db.t("cars").first(row -> str(row, "carCode").equals(code) && sameGroup(row, r)) != null) {
            return fail("该车辆已存在");
        }
        JsonObject car = new JsonObject();
        copyAll(r, car, "carId");
        car.addProperty("groupId", myGroup(r));
        car.addProperty("createUserId", lng(r.user, "userId", 0));
        car.addProperty("createTime", now());
        db.t("cars").add(car);
        return ok(car, "车辆添加成功");
    }

    private Reply updateCar(Req r) {
        JsonObject car = db.t("cars").get(r.l("carId"));
        if (car == null || !sameGroup(car, r)) {
            return fail("车辆不存在");
        }
        copyAll(r, car, "carId", "groupId");
        car.addProperty("updateTime", now());
        return ok(car, "车辆信息已更新");
    }

    private Reply saveBankCard(Req r) {
        String account = r.s("bindBankAccount").replace(" ", "");
        if (!account.matches("\\d{12,19}")) {
            return fail("银行卡号有误");
        }
        long userId = lng(r.p, "userId", 0);
        if (userId <= 0) {
            JsonObject owner = db.t("idcards").first(row -> !r.s("bindBankIdcard").isEmpty()
                    && str(row, "idcardCode").equalsIgnoreCase(r.s("bindBankIdcard")));
            userId = owner != null ? lng(owner, "userId", 0) : lng(r.user, "userId", 0);
        }
        if (!inMyGroup(userId, r)) {
            return fail("驾驶员不存在");
        }
        String acc = account;
        if (db.t("bankCards").first(row -> str(row, "bindBankAccount").equals(acc)) != null) {
            return fail("该银行卡已绑定");
        }
        JsonObject bank = db.t("banks").get(r.l("bindBankId"));
        JsonObject card = new JsonObject();
        card.addProperty("userId", userId);
        card.addProperty("bankId", bank == null ? 0 : lng(bank, "bankId", 0));
        card.addProperty("bindBankId", bank == null ? 0 : lng(bank, "bankId", 0));
        card.addProperty("bankName", r.has("bankName") ? r.s("bankName") : bank == null ? "" : str(bank, "bankName"));
        card.addProperty("bindBankAccount", account);
        copy(r, card, "bindBankMobile", "bindBankRealname", "bindBankIdcard");
        card.addProperty("bandBankStatus", 1);
        card.addProperty("createTime", now());
        db.t("bankCards").add(card);
        return ok(card, "银行卡绑定成功");
    }

    private Reply deleteBankCards(Req r) {
        int n = 0;
        for (String id : r.s("ids").split(",")) {
            JsonObject card = db.t("bankCards").get(toLong(new JsonPrimitive(id.trim())));
            if (card != null && inMyGroup(lng(card, "userId", 0), r)) {
                db.t("bankCards").remove(lng(card, "bindId", 0));
                n++;
            }
        }
        return n == 0 ? fail("银行卡不存在") : ok(null, "已解绑" + n + "张银行卡");
    }

    // ------------------------------------------------------------------ plans (orders)

    private Reply orderList(Req r) {
        boolean square = r.has("sourceType");
        List<JsonObject> rows = db.t("orders").find(o -> (square || sameGroup(o, r))
                && eq(o, "orderStatus", r) && eq(o, "orderType", r) && eq(o, "sourceType", r)
                && eq(o, "orderPlanStatus", r) && eq(o, "createUserId", r)
                && contains(r, "goodsName", orderView(o), "goodsName")
                && contains(r, "orderLoadAddress", orderView(o), "loadProvinceName", "loadCityName", "loadAreaName", "orderLoadAddress")
                && contains(r, "orderUnloadDetail", orderView(o), "unloadProvinceName", "unloadCityName", "unloadAreaName", "orderUnloadDetail"));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "updateTime")).reversed());
        return ok(page(r, rows, this::orderView), "查询成功");
    }

    private Reply saveOrder(Req r) {
        JsonArray goods = r.p.has("tmsOrderGoodsList") && r.p.get("tmsOrderGoodsList").isJsonArray()
                ? r.p.getAsJsonArray("tmsOrderGoodsList") : new JsonArray();
        if (goods.size() == 0 || num(goods.get(0).getAsJsonObject(), "goodsSettlementQty") <= 0) {
            return fail("请填写计划量");
        }
        if (r.d("orderSettlementUnitprice") < 0) {
            return fail("单价有误");
        }
        JsonObject o = new JsonObject();
        copyAll(r, o, "orderId", "orderCode", "orderStatus");
        long me = lng(r.user, "userId", 0);
        o.addProperty("groupId", myGroup(r));
        o.addProperty("orderStatus", 2);
        o.addProperty("orderType", 0);
        o.addProperty("sourceType", lng(o, "orderPlanStatus", 0) == 1 ? 1 : 0);
        o.addProperty("createUserId", me);
        o.addProperty("createTime", now());
        o.addProperty("updateTime", now());
        db.t("orders").add(o);
        long orderId = lng(o, "orderId", 0);
        o.addProperty("orderCode", "JH" + LocalDateTime.now().format(DAY) + String.format("%04d", orderId));
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("orderGoodsId", db.nextId("orderGoods"));
            g.addProperty("orderId", orderId);
            g.addProperty("orderCode", str(o, "orderCode"));
            g.addProperty("groupId", myGroup(r));
            g.add("motGoodsTypeCode", o.get("motGoodsTypeCode"));
            if (!g.has("goodsWaitQty")) {
                g.add("goodsWaitQty", g.get("goodsSettlementQty"));
            }
            g.addProperty("goodsStatus", 1);
            g.addProperty("createUserId", me);
            g.addProperty("createTime", now());
        }
        o.add("tmsOrderGoodsList", goods);
        if (o.get("tmsOrderRule") instanceof JsonObject) {
            JsonObject rule = o.getAsJsonObject("tmsOrderRule");
            rule.addProperty("ruleId", db.nextId("orderRule"));
            rule.addProperty("orderId", orderId);
        }
        return ok(orderView(o), "计划创建成功");
    }

    private Reply updateOrder(Req r) {
        JsonObject o = db.t("orders").get(r.l("orderId"));
        if (o == null || !sameGroup(o, r)) {
            return fail("计划不存在");
        }
        if (lng(o, "orderStatus", 0) == 0 || lng(o, "orderStatus", 0) == 3) {
            return fail("计划已结束，不能修改");
        }
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            String k = e.getKey();
            if (COMMON.contains(k) || k.equals("orderId") || k.equals("groupId") || k.equals("orderCode")) {
                continue;
            }
            if (k.equals("tmsOrderGoodsList") && e.getValue().isJsonArray()) {
                JsonArray old = arr(o, "tmsOrderGoodsList");
                for (JsonElement g : e.getValue().getAsJsonArray()) {
                    JsonObject in = g.getAsJsonObject();
                    JsonObject target = null;
                    for (JsonElement og : old) {
                        if (lng(og.getAsJsonObject(), "orderGoodsId", -1) == lng(in, "orderGoodsId", -2)) {
                            target = og.getAsJsonObject();
                        }
                    }
                    if (target == null) {
                        target = new JsonObject();
                        target.addProperty("orderGoodsId", db.nextId("orderGoods"));
                        target.addProperty("orderId", lng(o, "orderId", 0));
                        old.add(target);
                    }
                    for (Map.Entry<String, JsonElement> ge : in.entrySet()) {
                        if (!ge.getKey().equals("orderGoodsId")) {
                            target.add(ge.getKey(), ge.getValue());
                        }
                    }
                }
                o.add("tmsOrderGoodsList", old);
            } else if (k.equals("tmsOrderRule") && e.getValue().isJsonObject()) {
                JsonObject rule = o.get("tmsOrderRule") instanceof JsonObject ? o.getAsJsonObject("tmsOrderRule") : new JsonObject();
                for (Map.Entry<String, JsonElement> re : e.getValue().getAsJsonObject().entrySet()) {
                    rule.add(re.getKey(), re.getValue());
                }
                if (!rule.has("ruleId")) {
                    rule.addProperty("ruleId", db.nextId("orderRule"));
                }
                rule.addProperty("orderId", lng(o, "orderId", 0));
                o.add("tmsOrderRule", rule);
            } else {
                o.add(k, e.getValue());
            }
        }
        o.addProperty("sourceType", lng(o, "orderPlanStatus", 0) == 1 ? 1 : lng(o, "sourceType", 0));
        o.addProperty("updateUserId", lng(r.user, "userId", 0));
        o.addProperty("updateTime", now());
        return ok(orderView(o), "计划修改成功");
    }

    private Reply updateOrderStatus(Req r) {
        JsonObject o = db.t("orders").get(r.l("orderId"));
        if (o == null || !sameGroup(o, r)) {
            return fail("计划不存在");
        }
        if (r.has("orderStatus")) {
            long next = lng(r.p, "orderStatus", -1);
            if (next < 0 || next > 3) {
                return fail("计划状态有误");
            }
            long current = lng(o, "orderStatus", 0);
            if (current == 0 || current == 3) {
                return fail("计划已结束");
            }
            o.addProperty("orderStatus", next);
        }
        if (r.has("orderPlanStatus")) {
            o.add("orderPlanStatus", r.p.get("orderPlanStatus"));
        }
        o.addProperty("updateTime", now());
        return ok(orderView(o), "操作成功");
    }

    private Reply dispatchOrder(Req r) {
        JsonObject o = db.t("orders").get(r.l("orderId"));
        if (o == null || !sameGroup(o, r)) {
            return fail("计划不存在");
        }
        if (lng(o, "orderStatus", 0) != 2) {
            return fail("计划不在派车中");
        }
        double volume = r.d("volume");
        JsonObject goods = goods0(o);
        if (volume <= 0) {
            return fail("请填写派车量");
        }
        if (volume > num(goods, "goodsWaitQty") + 1e-9) {
            return fail("派车量超过计划剩余量");
        }
        JsonObject car = db.t("cars").get(r.l("carId"));
        if (car == null || !sameGroup(car, r)) {
            return fail("请选择车辆");
        }
        JsonObject driverUser = db.t("users").get(r.l("driverId"));
        JsonObject driver = driverUser == null ? null : driverOf(lng(driverUser, "userId", 0));
        if (driver == null || !sameGroup(driver, r)) {
            return fail("请选择驾驶员");
        }
        JsonObject s = newShipping(o, volume, car, driverUser, driver, myGroup(r));
        s.addProperty("shippingStatus", -5);
        if (r.has("driverTel")) {
            s.addProperty("shippingDriverMobile", r.s("driverTel"));
        }
        if (r.has("orderDesc")) {
            s.addProperty("shippingOtherAmtDesc", r.s("orderDesc"));
        }
        if (r.has("shippingPaySource")) {
            JsonObject card = db.t("bankCards").get(r.l("shippingPayCardId"));
            s.add("shippingPaySource", r.p.get("shippingPaySource"));
            s.addProperty("shippingPayBank", r.s("shippingPayBank"));
            s.addProperty("shippingPayCardId", r.l("shippingPayCardId"));
            s.addProperty("shippingPayUserId", r.l("shippingPayUserId"));
            s.addProperty("shippingPayUserName", card == null ? "" : str(card, "bindBankRealname"));
        }
        s.addProperty("createUserId", lng(r.user, "userId", 0));
        addShipping(s);
        goods.add("goodsWaitQty", numPrim(num(goods, "goodsWaitQty") - volume));
        o.addProperty("updateTime", now());
        return ok(shippingView(s), "派车成功");
    }

    private Reply grabOrder(Req r) {
        JsonObject o = db.t("orders").get(r.l("orderId"));
        if (o == null || lng(o, "orderStatus", 0) != 2 || lng(o, "orderPlanStatus", 0) != 1) {
            return fail("该货源已下架");
        }
        double count = r.d("count");
        JsonObject goods = goods0(o);
        if (count <= 0) {
            return fail("请填写抢单量");
        }
        if (count > num(goods, "goodsWaitQty") + 1e-9) {
            return fail("抢单量超过剩余量");
        }
        JsonObject s = newShipping(o, count, null, null, null, myGroup(r));
        s.addProperty("shippingStatus", -5);
        if (r.has("price")) {
            s.add("shippingSettlementUnitprice", r.p.get("price"));
            s.add("shippingTotalAmt", numPrim(r.d("price") * count));
            s.add("shippingFinalAmt", numPrim(r.d("price") * count));
            s.add("shippingPayableAmt", numPrim(r.d("price") * count));
        }
        s.add("logisticsInfoPrice", numPrim(r.d("fee")));
        s.addProperty("shippingDriverMobile", r.s("tel"));
        s.addProperty("shippingPaySource", lng(r.p, "flag", 0));
        s.addProperty("createUserId", lng(r.user, "userId", 0));
        addShipping(s);
        goods.add("goodsWaitQty", numPrim(num(goods, "goodsWaitQty") - count));
        o.addProperty("updateTime", now());
        return ok(shippingView(s), "抢单成功");
    }

    private Reply updateGrabbedOrder(Req r) {
        JsonObject o = db.t("orders").get(r.l("orderId"));
        if (o == null || lng(o, "createUserId", 0) != lng(r.user, "userId", -1) && !sameGroup(o, r)) {
            return fail("货源不存在");
        }
        copy(r, o, "orderSettlementUnitprice", "logisticsInfoFee", "orderLoadContactMobile");
        o.addProperty("updateTime", now());
        return ok(orderView(o), "货源修改成功");
    }

    private Reply businessRights(Req r) {
        Set<Long> ids = new HashSet<>();
        for (String id : r.s("ids").split(",")) {
            Long l = toLong(new JsonPrimitive(id.trim()));
            if (l != null) {
                ids.add(l);
            }
        }
        JsonObject d = new JsonObject();
        for (String flag : RULE_FLAGS) {
            JsonArray users = new JsonArray();
            for (long id : ids) {
                JsonObject bu = db.t("businessUsers").get(id);
                JsonObject rule = bu == null ? null : db.t("businessRules").first(row ->
                        lng(row, "userId", 0) == lng(bu, "userId", -1) && lng(row, "deleteFlag", 1) == 1);
                if (rule != null && rule.has(flag) && rule.get(flag).getAsBoolean()) {
                    JsonObject u = new JsonObject();
                    u.addProperty("businessUserId", id);
                    u.addProperty("userRealName", str(bu, "userRealName"));
                    users.add(u);
                }
            }
            // the app parses each of these as a JSON array held in a string
            d.addProperty(flag, users.toString());
        }
        return ok(d, "查询成功");
    }

    // ------------------------------------------------------------------ addresses

    private Reply saveAddress(Req r) {
        for (String k : new String[]{"addressContacter", "addressContactMobile", "addressArea", "addressDetail"}) {
            if (!r.has(k)) {
                return fail("请完善地址信息");
            }
        }
        JsonObject a = new JsonObject();
        copyAll(r, a, "addressId");
        if (!a.has("addressType")) {
            a.addProperty("addressType", 1);
        }
        a.addProperty("groupId", myGroup(r));
        a.addProperty("createUserId", lng(r.user, "userId", 0));
        a.addProperty("createTime", now());
        nameArea(a);
        db.t("addresses").add(a);
        return ok(a, "地址保存成功");
    }

    private Reply updateAddress(Req r) {
        JsonObject a = db.t("addresses").get(r.l("addressId"));
        if (a == null || !sameGroup(a, r)) {
            return fail("地址不存在");
        }
        copyAll(r, a, "addressId", "groupId");
        a.addProperty("updateTime", now());
        nameArea(a);
        return ok(a, "地址修改成功");
    }

    private Reply deleteAddresses(Req r) {
        int n = 0;
        for (String id : r.s("addressIds").split(",")) {
            JsonObject a = db.t("addresses").get(toLong(new JsonPrimitive(id.trim())));
            if (a != null && sameGroup(a, r)) {
                db.t("addresses").remove(lng(a, "addressId", 0));
                n++;
            }
        }
        return n == 0 ? fail("地址不存在") : ok(null, "地址已删除");
    }

    private void nameArea(JsonObject a) {
        String[] names = areaNames(lng(a, "addressArea", 0));
        a.addProperty("provinceName", names[0]);
        a.addProperty("cityName", names[1]);
        a.addProperty("areaName", names[2]);
    }

    // ------------------------------------------------------------------ uploads and OCR stand-in

    private String store(Req r, Upload up) {
        String name = up.fileName() == null ? "" : up.fileName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
        String path = "/files/" + LocalDateTime.now().format(DAY) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        String type = up.contentType();
        if (type == null || type.startsWith("application/octet-stream")) {
            type = ext.equals(".png") ? "image/png" : "image/jpeg";
        }
        files.put(path, new Upload(name, type, up.data()));
        return r.scheme + "://" + r.host + path;
    }

    private Reply uploadPicture(Req r) {
        Upload up = r.files.get("file");
        if (up == null || up.data().length == 0) {
            return fail("请选择图片");
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", store(r, up));
        d.add("type", r.p.get("type"));
        return ok(d, "上传成功");
    }

    /** Keeps the card image and answers its URL under the names each card screen reads; no text is recognised. */
    private Reply uploadWithOcr(Req r) {
        Upload up = r.files.get("file");
        if (up == null || up.data().length == 0) {
            return fail("请选择图片");
        }
        String url = store(r, up);
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.add("type", r.p.get("type"));
        String[] urlNames;
        String[] textNames;
        switch ((int) lng(r.p, "type", 0)) {
            case 1 -> {
                urlNames = new String[]{"idcardFront", "lepUrlA"};
                textNames = new String[]{"idcardRealname", "idcardCode", "idcardAddress"};
            }
            case 14 -> {
                urlNames = new String[]{"idcardReverse", "lepUrlB"};
                textNames = new String[]{"issueDate", "expiryDate"};
            }
            case 2 -> {
                urlNames = new String[]{"bankCardImg"};
                textNames = new String[]{"bindBankAccount", "bindBankName", "bindBankId"};
            }
            case 3 -> {
                urlNames = new String[]{"driverLicenceImage"};
                textNames = new String[]{"driverName", "driverModel", "driverLicence", "driverCertification",
                        "driverIssuedBy", "driverStartDate", "driverEndDate"};
            }
            case 15 -> {
                urlNames = new String[]{"driverLicenceReverseImage"};
                textNames = new String[0];
            }
            case 16 -> {
                urlNames = new String[]{"driverCertificationImage"};
                textNames = new String[]{"driverCertification"};
            }
            case 19 -> {
                urlNames = new String[]{"carTransportLicenceImg"};
                textNames = new String[]{"transportBusinessLicense", "carTransportLicence"};
            }
            default -> {
                urlNames = new String[]{"image"};
                textNames = new String[0];
            }
        }
        for (String k : urlNames) {
            d.addProperty(k, url);
        }
        for (String k : textNames) {
            d.addProperty(k, "");
        }
        return ok(d, "上传成功，未识别到证件信息，请手动填写");
    }

    private Reply findTransportPermit(Req r) {
        String plate = r.s("plateNum");
        JsonObject car = db.t("cars").first(row -> str(row, "carCode").equalsIgnoreCase(plate));
        JsonObject d = new JsonObject();
        d.addProperty("plateNum", plate);
        d.add("plateColor", r.p.get("plateColor"));
        d.addProperty("roadTransport", car == null ? "" : str(car, "transportBusinessLicense"));
        return ok(d, car == null || str(car, "transportBusinessLicense").isEmpty() ? "未查询到道路运输证信息" : "查询成功");
    }

    // ------------------------------------------------------------------ car sources

    private Reply saveCarSource(Req r) {
        if (!r.has("carCode") || !r.has("carMobile")) {
            return fail("请完善车源信息");
        }
        JsonObject c = new JsonObject();
        copyAll(r, c, "sourcecId");
        c.addProperty("sourceStatus", 1);
        c.addProperty("createUserId", lng(r.user, "userId", 0));
        c.addProperty("groupId", myGroup(r));
        if (!c.has("createTime")) {
            c.addProperty("createTime", now());
        }
        c.addProperty("updateTime", now());
        db.t("carSources").add(c);
        return ok(c, "车源发布成功");
    }

    private Reply updateCarSource(Req r) {
        JsonObject c = db.t("carSources").get(r.l("sourcecId"));
        if (c == null || lng(c, "createUserId", 0) != lng(r.user, "userId", -1) || lng(c, "sourceStatus", 0) == -2) {
            return fail("车源不存在");
        }
        long status = lng(r.p, "sourceStatus", 1);
        if (status != 1 && status != -1 && status != -2) {
            return fail("车源状态有误");
        }
        c.addProperty("sourceStatus", status);
        c.addProperty("updateTime", r.has("updateTime") ? r.s("updateTime") : now());
        return ok(c, status == 1 ? "车源已上架" : status == -1 ? "车源已下架" : "车源已删除");
    }

    // ------------------------------------------------------------------ waybills

    private Reply shippingList(Req r) {
        Set<Long> statuses = new HashSet<>();
        for (String st : r.s("shippingStatusList").split(",")) {
            Long l = toLong(new JsonPrimitive(st.trim()));
            if (l != null) {
                statuses.add(l);
            }
        }
        String begin = r.s("beginTime");
        String end = r.s("endTime");
        List<JsonObject> rows = db.t("shippings").find(s -> sameGroup(s, r)
                && lng(s, "shippingExceptionStatus", 0) != 1 && lng(s, "shippingExceptionStatus", 0) != 4
                && eq(s, "shippingStatus", r) && (statuses.isEmpty() || statuses.contains(lng(s, "shippingStatus", 0)))
                && contains(r, "appSerach", s, "shippingCode", "orderCode", "shippingName", "shippingCarCode",
                "shippingDriverName", "shippingDriverMobile", "goodsNames")
                && contains(r, "shippingLoadAddress", s, "shippingLoadProvince", "shippingLoadCity", "shippingLoadAddress")
                && contains(r, "shippingUnloadAddress", s, "shippingUnloadProvince", "shippingUnloadCity", "shippingUnloadAddress")
                && inRange(str(s, "createTime"), begin, end));
        rows.sort(Comparator.comparing((JsonObject s) -> lng(s, "shippingId", 0)).reversed());
        return ok(page(r, rows, this::shippingView), "查询成功");
    }

    private Reply updateShipping(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        long from = lng(s, "shippingStatus", 0);
        if (r.has("shippingStatus")) {
            long to = lng(r.p, "shippingStatus", Long.MIN_VALUE);
            boolean allowed = from == -5 && (to == 0 || to == -4) || from == 11 && (to == 3 || to == 12);
            if (!allowed) {
                return fail("运单状态已变化，请刷新后重试");
            }
            JsonObject order = db.t("orders").get(lng(s, "orderId", 0));
            JsonObject goods = order == null ? null : goods0(order);
            double oldVolume = num(s, "shippingFreightTotal");
            if (from == -5 && goods != null) {
                double newVolume = to == -4 ? 0 : r.has("shippingFreightTotal") ? r.d("shippingFreightTotal") : oldVolume;
                if (newVolume < 0 || newVolume - oldVolume > num(goods, "goodsWaitQty") + 1e-9) {
                    return fail("运输数量超过计划剩余量");
                }
                goods.add("goodsWaitQty", numPrim(num(goods, "goodsWaitQty") + oldVolume - newVolume));
                if (to == 0) {
                    setVolume(s, newVolume);
                }
            }
            s.addProperty("shippingStatus", to);
        }
        copy(r, s, "shippingOtherAmtDesc", "shippingWriteType", "financeConfirmUserid", "financeConfirmUsername",
                "financeConfirmTime", "financeConfirmDesc");
        s.addProperty("updateUserId", lng(r.user, "userId", 0));
        s.addProperty("updateTime", now());
        return ok(shippingView(s), "操作成功");
    }

    private Reply loadUnload(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        long status = lng(s, "shippingStatus", 0);
        long step = lng(r.p, "shippingStatus", 0);
        if (step == 1 || step == 2) {
            if (status != step - 1) {
                return fail("运单状态已变化，请刷新后重试");
            }
            String side = step == 1 ? "Load" : "Unload";
            String bill = step == 1 ? "loadBill" : "unLoadBill";
            if (!r.has(bill)) {
                return fail("请上传单据照片");
            }
            s.addProperty("finish" + side + "Bill", r.s(bill));
            s.addProperty("finish" + side + "Address", r.s(step == 1 ? "loadAdress" : "unLoadAdress"));
            s.add("finish" + side + "Total", numPrim(r.d(step == 1 ? "finishLoadTotal" : "finishUnloadTotal")));
            s.addProperty("finish" + side + "BoundNo", r.s(step == 1 ? "finishLoadBoundNo" : "finishUnloadBoundNo"));
            s.addProperty("finish" + side + "Time", now());
            s.addProperty("shipping" + side + "Time", now());
            s.addProperty("shippingStatus", step);
        } else {
            String[][] names = {{"loadBill", "finishLoadBill"}, {"loadImg", "finishLoadImage"},
                    {"unLoadBill", "finishUnloadBill"}, {"unLoadImg", "finishUnloadImage"}};
            int n = 0;
            for (String[] pair : names) {
                Upload up = r.files.get(pair[0]);
                if (up != null && up.data().length > 0) {
                    s.addProperty(pair[1], store(r, up));
                    n++;
                } else if (r.has(pair[0])) {
                    s.addProperty(pair[1], r.s(pair[0]));
                    n++;
                }
            }
            if (n == 0) {
                return fail("请选择图片");
            }
        }
        s.addProperty("updateTime", now());
        return ok(shippingView(s), step == 1 ? "提货成功" : step == 2 ? "卸货成功" : "上传成功");
    }

    private Reply signShipping(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        long status = lng(s, "shippingStatus", 0);
        if (status != 2 && status != 12) {
            return fail("运单状态已变化，请刷新后重试");
        }
        copy(r, s, "finishLoadBill", "finishUnloadBill", "settlementGoodsAmount", "shippingSettlementUnitprice",
                "shippingOtherDeduct", "shippingOtherAmtDesc", "shippingExceptionDesc", "finishLoadTime", "finishUnloadTime");
        JsonArray goods = arr(s, "tmsShippingGoodsList");
        if (goods.size() > 0) {
            copy(r, goods.get(0).getAsJsonObject(), "shippingGoodsSettlementQty", "goodsLoadQty", "goodsUnloadQty");
        }
        s.add("finishLoadTotal", numPrim(r.d("goodsLoadQty")));
        s.add("finishUnloadTotal", numPrim(r.d("goodsUnloadQty")));
        JsonObject order = db.t("orders").get(lng(s, "orderId", 0));
        JsonObject rule = order != null && order.get("tmsOrderRule") instanceof JsonObject ? order.getAsJsonObject("tmsOrderRule") : null;
        // The amounts as sign-off shows them: the freight total (the app reads it as shippingPayableAmt)
        // is settlement weight × unit price; the driver's freight (shippingFinalAmt), which is also the
        // amount paid (shippingTotalAmt, the payment dialog's), is that less (settlement class 1) the
        // rule's internal deduction, the loss or rise beyond its allowance, and the advance.
        double total = num(s, "shippingSettlementUnitprice") * num(s, "settlementGoodsAmount");
        double fin = total;
        if (rule != null && lng(s, "shippingSettlementClass", 0) == 1) {
            double load = r.d("goodsLoadQty");
            double unload = r.d("goodsUnloadQty");
            boolean loss = load > unload;
            String side = loss ? "Deficit" : "UpTons";
            if (lng(rule, loss ? "deficitEnable" : "upTonsEnable", 0) == 1) {
                double allowance = num(rule, "confirm" + side + "Value");
                double tons = Math.abs(load - unload)
                        - (lng(rule, "confirm" + side + "ValueUnit", 0) == 0 ? allowance : allowance * load / 100);
                fin -= Math.max(0, tons) * num(rule, loss ? "deficitCutPrice" : "upTonsCutPrice");
            }
            if (lng(rule, "otherDeductions", 0) == 1) {
                fin -= num(rule, "otherDeductionsAmount");
            }
        }
        double driver = Math.max(0, fin - num(s, "shippingAdvanceAmt"));
        s.add("shippingTotalAmt", numPrim(driver));
        s.add("shippingFinalAmt", numPrim(driver));
        s.add("shippingPayableAmt", numPrim(total));
        s.addProperty("finishSignTime", now());
        boolean financeCheck = rule != null && lng(rule, "financeShippingEnable", 0) == 1;
        s.addProperty("shippingStatus", financeCheck ? 11 : 3);
        s.addProperty("updateTime", now());
        return ok(shippingView(s), financeCheck ? "签收成功，等待财务审核" : "签收成功");
    }

    private Reply reportException(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        if (lng(s, "shippingExceptionStatus", 0) == 1 || lng(s, "shippingExceptionStatus", 0) == 4) {
            return fail("该运单已上报异常");
        }
        Long type = r.l("shippingExceptionType");
        JsonObject reason = type == null ? null : db.t("codeTables").first(row ->
                lng(row, "codeTableType", 0) == 5 && lng(row, "key", -1) == type);
        if (reason == null) {
            return fail("请选择异常原因");
        }
        JsonObject e = new JsonObject();
        e.addProperty("shippingId", lng(s, "shippingId", 0));
        e.addProperty("groupId", myGroup(r));
        e.addProperty("shippingExceptionType", type);
        e.addProperty("exceptionTypeName", str(reason, "value"));
        e.addProperty("shippingExceptionDesc", r.s("shippingExceptionDesc"));
        e.addProperty("shippingBeforeStatus", lng(s, "shippingStatus", 0));
        e.addProperty("shippingExceptionStatus", 1);
        e.addProperty("createUserId", lng(r.user, "userId", 0));
        e.addProperty("createTime", now());
        db.t("exceptions").add(e);
        s.addProperty("shippingExceptionStatus", 1);
        s.addProperty("updateTime", now());
        return ok(exceptionView(e), "异常上报成功");
    }

    private Reply closeException(Req r, int status, String message) {
        JsonObject e = db.t("exceptions").get(r.l("exceptionId"));
        JsonObject s = e == null ? null : db.t("shippings").get(lng(e, "shippingId", 0));
        if (s == null || !sameGroup(s, r)) {
            return fail("异常记录不存在");
        }
        if (lng(e, "shippingExceptionStatus", 0) != 1) {
            return fail("该异常已处理");
        }
        e.addProperty("shippingExceptionStatus", status);
        e.addProperty("updateUserId", lng(r.user, "userId", 0));
        e.addProperty("updateTime", now());
        s.addProperty("shippingExceptionStatus", status);
        s.addProperty("updateTime", now());
        return ok(exceptionView(e), message);
    }

    private Reply backToSign(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        if (lng(s, "shippingStatus", 0) != 3) {
            return fail("只有待打款的运单可以退回");
        }
        s.addProperty("shippingStatus", 2);
        s.addProperty("updateTime", now());
        return ok(shippingView(s), "运单已退回待签收");
    }

    private Reply trackOfShipping(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        List<JsonObject> points = db.t("tracks").find(row -> lng(row, "shippingId", 0) == lng(s, "shippingId", -1));
        points.sort(Comparator.comparing((JsonObject p) -> str(p, "time")));
        JsonObject d = new JsonObject();
        d.addProperty("shippingId", lng(s, "shippingId", 0));
        d.addProperty("shippingCarCode", str(s, "shippingCarCode"));
        d.add("locationList", list(points));
        return ok(d, "查询成功");
    }

    // ------------------------------------------------------------------ money

    private JsonObject account(Req r) {
        long type = lng(r.p, "accountType", 1);
        return db.t("accounts").first(a -> sameGroup(a, r) && lng(a, "accountType", 1) == type);
    }

    private Reply queryAccount(Req r) {
        JsonObject a = account(r);
        return a == null ? fail("账户不存在") : ok(a, "查询成功");
    }

    private Reply payOne(Req r) {
        JsonObject s = myShipping(r);
        if (s == null) {
            return fail("运单不存在");
        }
        if (r.s("groupPayPwd").isEmpty()) {
            return fail("请输入支付密码");
        }
        JsonObject group = db.t("groups").get(myGroup(r));
        if (group == null || !str(group, "groupPayPwd").equals(r.s("groupPayPwd"))) {
            return fail("支付密码错误");
        }
        if (lng(s, "shippingStatus", 0) != 3) {
            return fail("运单不是待打款状态");
        }
        JsonObject a = db.t("accounts").first(row -> sameGroup(row, r) && lng(row, "accountType", 1) == 1);
        if (!pay(a, s)) {
            return fail("账户余额不足");
        }
        return ok(shippingView(s), "打款成功");
    }

    private Reply payAll(Req r) {
        JsonObject a = db.t("accounts").first(row -> sameGroup(row, r) && lng(row, "accountType", 1) == 1);
        long status = lng(r.p, "shippingStatus", 3);
        if (status != 3) {
            return fail("只能批量打款待打款的运单");
        }
        List<JsonObject> due = db.t("shippings").find(s -> sameGroup(s, r) && lng(s, "shippingStatus", 0) == 3
                && lng(s, "shippingExceptionStatus", 0) != 1 && lng(s, "shippingExceptionStatus", 0) != 4);
        if (due.isEmpty()) {
            return fail("没有待打款的运单");
        }
        int paid = 0;
        for (JsonObject s : due) {
            if (pay(a, s)) {
                paid++;
            }
        }
        String msg = "批量打款完成：成功" + paid + "单" + (paid < due.size() ? "，余额不足未打款" + (due.size() - paid) + "单" : "");
        JsonObject d = new JsonObject();
        d.addProperty("paid", paid);
        d.addProperty("unpaid", due.size() - paid);
        return ok(d, msg);
    }

    private boolean pay(JsonObject account, JsonObject s) {
        double amount = num(s, "shippingTotalAmt");
        if (account == null || num(account, "balance") + 1e-9 < amount) {
            return false;
        }
        account.add("balance", numPrim(num(account, "balance") - amount));
        s.addProperty("shippingStatus", 4);
        s.addProperty("shippingPayTime", now());
        s.addProperty("updateTime", now());
        return true;
    }

    // ------------------------------------------------------------------ ratings

    private Reply appraisals(Req r, String table) {
        List<JsonObject> rows = db.t(table).find(a -> sameGroup(a, r) && lng(a, "deleteFlag", 0) != 1);
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
        return ok(page(r, rows, this::appraisalView), "查询成功");
    }

    private Reply appraisal(Req r, String table, boolean delete) {
        JsonObject a = r.has("appraisalId") ? db.t(table).get(r.l("appraisalId"))
                : db.t(table).first(row -> lng(row, "shippingId", 0) == lng(r.p, "shippingId", -1));
        if (a == null || !sameGroup(a, r) || lng(a, "deleteFlag", 0) == 1) {
            return fail("评价不存在");
        }
        if (delete) {
            a.addProperty("deleteFlag", 1);
            return ok(new JsonObject(), "评价已删除");
        }
        return ok(appraisalView(a), "查询成功");
    }

    // ------------------------------------------------------------------ futures quote and banners

    private Reply quote(Req r) {
        JsonObject d = new JsonObject();
        // This only checks that appkey and sign are present; the public quote service also checks
        // them against a registered key and rejects unknown ones.
        if (!"quote.futures".equals(r.s("app")) || !r.has("appkey") || !r.has("sign")) {
            d.addProperty("success", "0");
            d.addProperty("msgid", "1000101");
            d.addProperty("msg", "参数错误");
            return json(200, d);
        }
        JsonObject dtList = new JsonObject();
        for (String id : r.s("ftsIdS").split(",")) {
            JsonObject q = db.t("quotes").get(toLong(new JsonPrimitive(id.trim())));
            if (q == null) {
                continue;
            }
            double last = num(q, "lastPrice");
            // Prices start from the seeded quotes table and drift by a random step of under 0.1%
            // of the last price on each request, never below 0.01, instead of following the market
            // as the public service does; for example, a last price of 3000 moves to somewhere
            // from 2997 up to just under 3003.
            double next = Math.max(0.01, last * (1 + (random.nextDouble() - 0.5) * 0.002));
            q.addProperty("lastPrice", fmt2(next));
            q.addProperty("highPrice", fmt2(Math.max(num(q, "highPrice"), next)));
            q.addProperty("lowPrice", fmt2(Math.min(num(q, "lowPrice") > 0 ? num(q, "lowPrice") : next, next)));
            double yesterday = num(q, "yesyPrice");
            q.addProperty("changePrice", fmt2(next - yesterday));
            q.addProperty("changeMargin", yesterday > 0 ? fmt2((next - yesterday) * 100 / yesterday) + "%" : "0%");
            q.addProperty("upTime", now());
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                out.addProperty(e.getKey(), e.getValue().getAsString());
            }
            dtList.add(str(q, "ftsId"), out);
        }
        JsonObject result = new JsonObject();
        result.add("dtList", dtList);
        result.addProperty("dtCount", String.valueOf(dtList.size()));
        result.addProperty("dtQuery", r.s("ftsIdS"));
        d.addProperty("success", "1");
        d.add("result", result);
        return json(200, d);
    }

    /** Draws each banner in the seed as a plain two-colour JPEG and keeps it at its host and path. */
    private void makeBanners() {
        for (JsonObject b : db.t("banners").find(row -> true)) {
            int w = (int) lng(b, "width", 800);
            int h = (int) lng(b, "height", 300);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(str(b, "color")));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.decode(str(b, "accent")));
            g.fillOval(w / 2 - h / 3, h / 6, h * 2 / 3, h * 2 / 3);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(str(b, "host") + str(b, "path"), new Upload("banner.jpg", "image/jpeg", out.toByteArray()));
        }
    }

    // ------------------------------------------------------------------ views and records

    /** A plan as the list and detail screens read it: goods, place and type names filled in, nested parts as JSON text. */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject g = goods0(o);
        for (String k : new String[]{"goodsName", "goodsSettlementQty", "goodsSettlementUnit", "goodsWaitQty"}) {
            if (g.has(k)) {
                v.add(k, g.get(k));
            }
        }
        JsonObject type = db.t("goodsTypes").get(lng(o, "motGoodsTypeCode", -1));
        v.addProperty("goodsTypeName", type == null ? "" : str(type, "goodsTypeName"));
        JsonObject business = db.t("businessTypes").get(lng(o, "motBusinessTypeCode", -1));
        v.addProperty("motBusinessTypeCodeName", business == null ? "" : str(business, "businessTypeName"));
        String[] load = areaNames(lng(o, "orderLoadArea", 0));
        v.addProperty("loadProvinceName", load[0]);
        v.addProperty("loadCityName", load[1]);
        v.addProperty("loadAreaName", load[2]);
        String[] unload = areaNames(lng(o, "orderUnloadArea", 0));
        v.addProperty("unloadProvinceName", unload[0]);
        v.addProperty("unloadCityName", unload[1]);
        v.addProperty("unloadAreaName", unload[2]);
        JsonObject group = db.t("groups").get(lng(o, "groupId", 0));
        v.addProperty("groupCompany", group == null ? "" : str(group, "groupCompany"));
        // the plan screens parse these three back from text (SelfHashMap.getAllString)
        for (String k : new String[]{"tmsOrderGoodsList", "tmsOrderRule", "businessUserIds"}) {
            if (v.has(k) && !v.get(k).isJsonPrimitive() && !v.get(k).isJsonNull()) {
                v.addProperty(k, v.get(k).toString());
            }
        }
        return v;
    }

    /** A waybill as OrderBean reads it, with the plan's rule attached. */
    private JsonObject shippingView(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("goodsNames");
        JsonObject order = db.t("orders").get(lng(s, "orderId", 0));
        if (order != null && order.get("tmsOrderRule") instanceof JsonObject) {
            v.add("tmsOrderRule", order.get("tmsOrderRule").deepCopy());
        }
        return v;
    }

    private JsonObject driverView(JsonObject driver) {
        JsonObject v = driver.deepCopy();
        long userId = lng(driver, "userId", 0);
        JsonObject u = db.t("users").get(userId);
        if (u != null) {
            v.addProperty("userName", str(u, "userName"));
            v.addProperty("userMobile", str(u, "userMobile"));
        }
        JsonObject idcard = idcardOf(userId);
        if (idcard != null) {
            for (Map.Entry<String, JsonElement> e : idcard.entrySet()) {
                if (!e.getKey().equals("userId")) {
                    v.add(e.getKey(), e.getValue());
                }
            }
            // the driver list gives these three under other names than the ID-card record
            v.add("address", idcard.get("idcardAddress"));
            v.add("idCardStartDate", idcard.get("idcardStartDate"));
            v.add("idCardEndDate", idcard.get("idcardEndDate"));
        }
        return v;
    }

    private JsonObject exceptionView(JsonObject e) {
        JsonObject v = e.deepCopy();
        JsonObject s = db.t("shippings").get(lng(e, "shippingId", 0));
        if (s != null) {
            for (String k : new String[]{"shippingCode", "orderId", "orderCode", "groupId", "shippingName", "truckingId",
                    "truckingCode", "shippingDriverId", "shippingDriverName", "shippingDriverMobile", "shippingCarId",
                    "shippingCarCode"}) {
                if (!v.has(k) && s.has(k)) {
                    v.add(k, s.get(k));
                }
            }
            if (!v.has("shippingCreateTime")) {
                v.add("shippingCreateTime", s.get("createTime"));
            }
        }
        return v;
    }

    private JsonObject appraisalView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject s = db.t("shippings").get(lng(a, "shippingId", 0));
        if (s != null) {
            v.addProperty("shippingLoadAddress", str(s, "shippingLoadProvince") + str(s, "shippingLoadCity") + str(s, "shippingLoadAddress"));
            v.addProperty("shippingUnloadAddress", str(s, "shippingUnloadProvince") + str(s, "shippingUnloadCity") + str(s, "shippingUnloadAddress"));
            v.add("orderCode", s.get("orderCode"));
            v.add("shippingCode", s.get("shippingCode"));
        }
        JsonObject group = db.t("groups").get(lng(a, "groupId", 0));
        v.addProperty("groupCompany", group == null ? "" : str(group, "groupCompany"));
        JsonObject author = db.t("users").get(lng(a, "createUserId", 0));
        if (!v.has("userName") && author != null) {
            v.addProperty("userName", str(author, "userRealName"));
        }
        return v;
    }

    /** A new waybill for part of a plan, with addresses, goods and prices taken from the plan. */
    private JsonObject newShipping(JsonObject o, double volume, JsonObject car, JsonObject driverUser, JsonObject driver, long groupId) {
        JsonObject s = new JsonObject();
        JsonObject g = goods0(o);
        JsonObject group = db.t("groups").get(groupId);
        s.add("orderId", o.get("orderId"));
        s.add("orderCode", o.get("orderCode"));
        s.addProperty("groupId", groupId);
        s.addProperty("groupCompany", group == null ? "" : str(group, "groupCompany"));
        s.addProperty("shippingName", str(o, "orderName"));
        s.add("motBusinessTypeCode", o.get("motBusinessTypeCode"));
        String[] load = areaNames(lng(o, "orderLoadArea", 0));
        String[] unload = areaNames(lng(o, "orderUnloadArea", 0));
        s.addProperty("shippingLoadProvince", load[0]);
        s.addProperty("shippingLoadCity", load[1]);
        s.addProperty("shippingLoadAreaName", load[2]);
        s.addProperty("shippingLoadArea", lng(o, "orderLoadArea", 0));
        s.addProperty("shippingLoadAddress", str(o, "orderLoadAddress"));
        s.addProperty("shippingLoadContacter", str(o, "orderLoadContacter"));
        s.addProperty("shippingLoadContactMobile", str(o, "orderLoadContactMobile"));
        s.add("shippingLoadLat", numPrim(num(o, "orderLoadLat")));
        s.add("shippingLoadLon", numPrim(num(o, "orderLoadLon")));
        s.addProperty("shippingUnloadProvince", unload[0]);
        s.addProperty("shippingUnloadCity", unload[1]);
        s.addProperty("shippingUnloadAreaName", unload[2]);
        s.addProperty("shippingUnloadArea", lng(o, "orderUnloadArea", 0));
        s.addProperty("shippingUnloadAddress", str(o, "orderUnloadDetail"));
        s.addProperty("shippingUnloadContacter", str(o, "orderUnloadContacter"));
        s.addProperty("shippingUnloadContactMobile", str(o, "orderUnloadContactMobile"));
        s.addProperty("shippingUnloadContactIdentity", str(o, "orderUnloadContactIdentity"));
        s.add("shippingUnloadLat", numPrim(num(o, "orderUnloadLat")));
        s.add("shippingUnloadLon", numPrim(num(o, "orderUnloadLon")));
        String unit = str(g, "goodsSettlementUnit");
        double price = num(o, "orderSettlementUnitprice");
        s.addProperty("orderSettlementUnit", unit);
        s.addProperty("shippingSettlementUnit", unit);
        s.addProperty("shippingFreightUnit", unit);
        s.add("orderSettlementUnitprice", numPrim(price));
        s.add("shippingSettlementUnitprice", numPrim(price));
        s.addProperty("shippingSettlementClass", lng(o, "orderSettlementClass", 0));
        s.addProperty("shippingSettlementWay", lng(o, "orderSettlementWay", 0));
        s.addProperty("shippingCalculateWay", lng(o, "orderCalculateWay", 0));
        s.add("logisticsInfoPrice", numPrim(num(o, "logisticsInfoFee")));
        JsonObject rule = o.get("tmsOrderRule") instanceof JsonObject ? o.getAsJsonObject("tmsOrderRule") : null;
        s.add("shippingAdvanceAmt", numPrim(rule != null && lng(rule, "payInAdvanceEnable", 0) == 1 ? num(rule, "payInAdvanceAmount") : 0));
        if (car != null) {
            s.add("shippingCarId", car.get("carId"));
            s.add("shippingCarCode", car.get("carCode"));
        }
        if (driverUser != null) {
            s.add("shippingDriverId", driverUser.get("userId"));
            s.addProperty("shippingDriverName", driver != null && !str(driver, "driverName").isEmpty()
                    ? str(driver, "driverName") : str(driverUser, "userRealName"));
            s.addProperty("shippingDriverMobile", str(driverUser, "userMobile"));
        }
        JsonObject sg = new JsonObject();
        sg.addProperty("shippingGoodsId", db.nextId("shippingGoods"));
        sg.add("orderId", o.get("orderId"));
        sg.add("orderCode", o.get("orderCode"));
        sg.addProperty("groupId", groupId);
        sg.addProperty("goodsName", str(g, "goodsName"));
        sg.add("motGoodsTypeCode", o.get("motGoodsTypeCode"));
        sg.addProperty("goodsSettlementUnit", unit);
        sg.add("goodsSettlementQty", numPrim(num(g, "goodsSettlementQty")));
        sg.add("goodsWaitQty", numPrim(num(g, "goodsWaitQty")));
        sg.add("goodsGrossWeight", numPrim(num(g, "goodsGrossWeight")));
        sg.addProperty("goodsStatus", 1);
        JsonArray goods = new JsonArray();
        goods.add(sg);
        s.add("tmsShippingGoodsList", goods);
        s.addProperty("goodsNames", str(g, "goodsName"));
        s.addProperty("confirmStatus", 0);
        s.addProperty("createTime", now());
        s.addProperty("updateTime", now());
        setVolume(s, volume);
        return s;
    }

    private void setVolume(JsonObject s, double volume) {
        double amount = num(s, "shippingSettlementUnitprice") * volume;
        s.add("shippingFreightTotal", numPrim(volume));
        s.add("shippingTotalAmt", numPrim(amount));
        s.add("shippingFinalAmt", numPrim(amount));
        s.add("shippingPayableAmt", numPrim(Math.max(0, amount - num(s, "shippingAdvanceAmt"))));
        for (JsonElement g : arr(s, "tmsShippingGoodsList")) {
            g.getAsJsonObject().add("shippingGoodsSettlementQty", numPrim(volume));
        }
    }

    private void addShipping(JsonObject s) {
        db.t("shippings").add(s);
        long id = lng(s, "shippingId", 0);
        s.addProperty("shippingCode", "YD" + LocalDateTime.now().format(DAY) + String.format("%05d", id));
        for (JsonElement g : arr(s, "tmsShippingGoodsList")) {
            g.getAsJsonObject().addProperty("shippingId", id);
            g.getAsJsonObject().add("shippingCode", s.get("shippingCode"));
        }
    }

    /**
     * Seeded waybills name their plan, car, driver and quantity; everything the plan decides is
     * filled in here the same way a dispatch does, then the seed's own fields win. Banners are drawn.
     */
    private void completeSeed() {
        for (JsonObject seeded : new ArrayList<>(db.t("shippings").rows.values())) {
            JsonObject o = db.t("orders").get(lng(seeded, "orderId", 0));
            if (o == null || seeded.has("shippingCode")) {
                continue;
            }
            JsonObject car = db.t("cars").get(lng(seeded, "shippingCarId", 0));
            JsonObject user = db.t("users").get(lng(seeded, "shippingDriverId", 0));
            JsonObject driver = user == null ? null : driverOf(lng(user, "userId", 0));
            JsonObject s = newShipping(o, num(seeded, "shippingFreightTotal"), car, user, driver, lng(seeded, "groupId", lng(o, "groupId", 0)));
            for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
                s.add(e.getKey(), e.getValue());
            }
            seeded.entrySet().clear();
            for (Map.Entry<String, JsonElement> e : s.entrySet()) {
                seeded.add(e.getKey(), e.getValue());
            }
            long id = lng(seeded, "shippingId", 0);
            String day = str(seeded, "createTime").replaceAll("[^0-9]", "");
            seeded.addProperty("shippingCode", "YD" + (day.length() >= 8 ? day.substring(0, 8) : LocalDateTime.now().format(DAY))
                    + String.format("%05d", id));
            for (JsonElement g : arr(seeded, "tmsShippingGoodsList")) {
                g.getAsJsonObject().addProperty("shippingId", id);
                g.getAsJsonObject().add("shippingCode", seeded.get("shippingCode"));
            }
        }
        makeBanners();
    }

    // ------------------------------------------------------------------ lookups

    private long myGroup(Req r) {
        return lng(r.user, "groupId", -1);
    }

    private boolean sameGroup(JsonObject row, Req r) {
        return lng(row, "groupId", -2) == myGroup(r);
    }

    /** The user is the caller or a driver or user of the caller's group. */
    private boolean inMyGroup(long userId, Req r) {
        JsonObject u = db.t("users").get(userId);
        JsonObject d = driverOf(userId);
        return u != null && (lng(u, "groupId", -2) == myGroup(r) || d != null && sameGroup(d, r));
    }

    private JsonObject myShipping(Req r) {
        JsonObject s = db.t("shippings").get(r.l("shippingId"));
        return s != null && sameGroup(s, r) ? s : null;
    }

    private JsonObject userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        return db.t("users").first(u -> mobile.equals(str(u, "userName")) || mobile.equals(str(u, "userMobile")));
    }

    private JsonObject driverOf(long userId) {
        return db.t("drivers").first(d -> lng(d, "userId", 0) == userId);
    }

    private JsonObject idcardOf(long userId) {
        return db.t("idcards").first(d -> lng(d, "userId", 0) == userId);
    }

    private List<JsonObject> carsOf(long userId) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject bind : db.t("carBinds").find(b -> lng(b, "userId", 0) == userId)) {
            JsonObject car = db.t("cars").get(lng(bind, "carId", 0));
            if (car != null) {
                cars.add(car);
            }
        }
        return cars;
    }

    private JsonObject goods0(JsonObject order) {
        JsonArray goods = arr(order, "tmsOrderGoodsList");
        if (goods.size() == 0) {
            goods.add(new JsonObject());
            order.add("tmsOrderGoodsList", goods);
        }
        return goods.get(0).getAsJsonObject();
    }

    /** Province, city and district names for an area code, from the seed's area table. */
    private String[] areaNames(long adcode) {
        String[] out = {"", "", ""};
        if (adcode <= 0) {
            return out;
        }
        JsonObject province = db.t("areas").get(adcode / 10000 * 10000);
        JsonObject city = db.t("areas").get(adcode / 100 * 100);
        JsonObject district = db.t("areas").get(adcode);
        out[0] = province == null ? "" : str(province, "name");
        out[1] = city == null || adcode / 100 * 100 == adcode / 10000 * 10000 ? "" : str(city, "name");
        out[2] = district == null || adcode % 100 == 0 ? "" : str(district, "name");
        return out;
    }

    // ------------------------------------------------------------------ filters, paging, envelope

    /** True when the request has no such parameter, or the row's field equals it. */
    static boolean eq(JsonObject row, String field, Req r) {
        if (!r.has(field)) {
            return true;
        }
        JsonElement want = r.p.get(field);
        JsonElement have = row.get(field);
        if (have == null || have.isJsonNull()) {
            return false;
        }
        Long a = toLong(want);
        Long b = toLong(have);
        return a != null && b != null ? a.equals(b) : want.getAsString().equals(have.getAsString());
    }

    /** True when the request has no such parameter, or the named fields of the row, run together, contain it. */
    static boolean contains(Req r, String param, JsonObject row, String... fields) {
        if (!r.has(param)) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        for (String f : fields) {
            text.append(str(row, f));
        }
        return text.toString().contains(r.s(param).trim());
    }

    static boolean inRange(String time, String begin, String end) {
        if (begin.isEmpty() && end.isEmpty()) {
            return true;
        }
        if (time.isEmpty()) {
            return false;
        }
        String from = begin.isEmpty() ? "" : begin.length() == 10 ? begin + " 00:00:00" : begin;
        String to = end.isEmpty() ? "\uffff" : end.length() == 10 ? end + " 23:59:59" : end;
        return time.compareTo(from) >= 0 && time.compareTo(to) <= 0;
    }

    /** One page (1-based "page", "rows" per page) of the rows, as {"list": [...], "total": n}. */
    static JsonObject page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        long pageNo = Math.max(1, lng(r.p, "page", 1));
        long size = Math.max(1, lng(r.p, "rows", 10));
        JsonArray list = new JsonArray();
        for (long i = (pageNo - 1) * size; i < rows.size() && i < pageNo * size; i++) {
            list.add(view.apply(rows.get((int) i)));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", rows.size());
        return d;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** Copies the named request parameters that are present into the row. */
    static void copy(Req r, JsonObject row, String... names) {
        for (String k : names) {
            if (r.p.has(k)) {
                row.add(k, r.p.get(k));
            }
        }
    }

    /** Copies every request parameter except the common ones and the given ones into the row. */
    static void copyAll(Req r, JsonObject row, String... except) {
        Set<String> skip = new HashSet<>(List.of(except));
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (!COMMON.contains(e.getKey()) && !skip.contains(e.getKey())) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static Reply ok(JsonElement data, String message) {
        return json(200, envelope(1, message, data));
    }

    static Reply fail(String message) {
        return fail(FAIL, message);
    }

    static Reply fail(int code, String message) {
        return new Reply(200, "application/json;charset=UTF-8",
                GSON.toJson(envelope(code, message, null)).getBytes(StandardCharsets.UTF_8), "code " + code + " " + message);
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    // ------------------------------------------------------------------ JSON values

    /** Numeric-looking text becomes a number unless its name marks it as text; objects and arrays are walked. */
    static JsonElement normalise(String key, JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), normalise(e.getKey(), e.getValue()));
            }
            return out;
        }
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                out.add(normalise(key, e));
            }
            return out;
        }
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isString()) {
            String s = p.getAsString().trim();
            if (NUMBER.matcher(s).matches() && !TEXT_NAME.matcher(key).find()) {
                return s.contains(".") ? new JsonPrimitive(new BigDecimal(s)) : new JsonPrimitive(Long.parseLong(s));
            }
        }
        return p;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The array under the key, or a new empty one. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e instanceof JsonArray ? e.getAsJsonArray() : new JsonArray();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long lng(JsonObject o, String k, long fallback) {
        Long l = o == null ? null : toLong(o.get(k));
        return l == null ? fallback : l;
    }

    static Long toLong(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            double d = Double.parseDouble(e.getAsString().trim());
            return d == Math.rint(d) ? (long) d : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** A number as JSON: whole values without a fraction, others to three decimals. */
    static JsonPrimitive numPrim(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-9 && Math.abs(v) < 1e15) {
            return new JsonPrimitive(Math.round(v));
        }
        return new JsonPrimitive(new BigDecimal(BigDecimal.valueOf(v).setScale(3, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()));
    }

    static String fmt2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The log file named by -Dstub.log, if any: the same lines as standard output. */
    private static PrintStream logFile;

    static synchronized void log(String line) {
        System.out.println(LocalDateTime.now().format(TIME) + " [stub-server] " + line);
        try {
            if (logFile == null && System.getProperty("stub.log") != null) {
                logFile = new PrintStream(new FileOutputStream(System.getProperty("stub.log")), true, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            System.out.println("cannot write " + System.getProperty("stub.log") + ": " + e);
        }
        if (logFile != null) {
            logFile.println(LocalDateTime.now().format(TIME) + " [stub-server] " + line);
        }
    }

    /** Standard base-32 geohash of a position. */
    static String geoHash(double lat, double lon, int length) {
        String base32 = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] latRange = {-90, 90};
        double[] lonRange = {-180, 180};
        StringBuilder out = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (out.length() < length) {
            double[] range = even ? lonRange : latRange;
            double value = even ? lon : lat;
            double mid = (range[0] + range[1]) / 2;
            if (value >= mid) {
                ch |= 1 << (4 - bit);
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                out.append(base32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return out.toString();
    }
}
