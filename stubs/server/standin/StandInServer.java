/*
 * Stand-in for the question-bank server that the app talks to, which is not here: the same paths
 * and reply form ({"status", "data", "message"}), with real state and checks kept in memory.
 * The SMS sender is a stand-in too: a code is printed on the output and kept for lastCode.
 * Start it alone with main (port from the first argument, 9006 by default), or in-process with
 * start(0) on a free port.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All requests pass through one synchronized handle method, so the account, code and paper maps
 * are never touched by two requests at once. Every JSON answer goes out with HTTP 200, and the
 * outcome is carried only in its status field: 200, 201 or 202, 404 for an unknown path, or 500
 * when a RuntimeException is thrown. Each paper list starts with the sample paper at index 0,
 * followed by that user's imports. An import's question count is the number of non-empty rows
 * below the first row of the workbook's first sheet.
 */
public class StandInServer {
    private static final Gson GSON = new Gson();

    /** A tourist or a registered user. */
    private static class Account {
        String id;
        String parentId = "0";
        String number;
        String digest = "";
        String phoneSn = "";
        boolean tourist;
    }

    /** A paper; its field names are the keys of bean.Test. */
    private static class Paper {
        String PaperID;
        String PaperTitle;
        String PathUrl;
        String testNum;
        String testTime;
        String AnswerCount = "0";
        String CorrertRate = "0";
        String userID;
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> touristsBySn = new HashMap<>();
    private final Map<String, Account> registeredByPhone = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Paper> papers = new ArrayList<>();
    private int nextUserId = 1000;
    private int nextPaperId = 1000;

    private StandInServer(int port) throws IOException {
        Paper sample = new Paper();
        sample.PaperID = "623";
        sample.userID = "0";
        sample.PaperTitle = "样本试卷";
        sample.PathUrl = "files\\excel\\样本试卷.xls";
        sample.testNum = "10";
        sample.testTime = now();
        papers.add(sample);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9006);
        System.out.println("stand-in server on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code that the SMS stand-in sent to the phone. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.equals("/stWeb/html/doExam.html")) {
                examPage(exchange);
            } else if (path.startsWith("/paper/list/")) {
                reply(exchange, 200, GSON.toJsonTree(papersOf(path.substring("/paper/list/".length()))), "获取成功");
            } else if (path.equals("/paper/batchImport")) {
                batchImport(exchange, body);
            } else if (exchange.getRequestMethod().equals("POST")) {
                JsonObject request = body.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                post(exchange, path, request);
            } else {
                reply(exchange, 404, "", "没有这个接口");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "", "请求有误：" + e.getMessage());
        }
    }

    private void post(HttpExchange exchange, String path, JsonObject request) throws IOException {
        String phone = text(request, "userNumber");
        Account registered = phone == null ? null : registeredByPhone.get(phone);
        boolean codeMatches = phone != null && codes.get(phone) != null
                && codes.get(phone).equals(text(request, "code"));
        switch (path) {
        case "/user/insert/tourist":
            JsonArray data = new JsonArray();
            data.add(accountJson(tourist(text(request, "phoneSN"))));
            reply(exchange, 200, data, "游客登录成功");
            break;
        case "/user/isRegistered":
            if (registered != null) {
                reply(exchange, 200, "", "该用户已注册");
            } else {
                reply(exchange, 201, "", "该用户未注册");
            }
            break;
        case "/user/code":
            if (phone == null || !phone.matches("\\d{11}")) {
                reply(exchange, 201, "", "手机号格式不正确");
                break;
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS stand-in: code " + code + " to " + phone);
            reply(exchange, 200, "", "验证码已发送");
            break;
        case "/user/code/select":
            if (codeMatches) {
                reply(exchange, 200, "", "验证码正确");
            } else {
                reply(exchange, 201, "", "验证码错误");
            }
            break;
        case "/user/insert":
            if (registered != null) {
                reply(exchange, 201, "", "该用户已注册");
            } else if (!codeMatches) {
                reply(exchange, 201, "", "验证码错误");
            } else {
                Account account = newAccount();
                account.number = phone;
                account.parentId = String.valueOf(text(request, "parentID"));
                account.digest = text(request, "passWord");
                registeredByPhone.put(phone, account);
                reply(exchange, 200, "", "注册成功");
            }
            break;
        case "/user/login":
            if (registered != null && registered.digest.equals(text(request, "passWord"))) {
                JsonObject user = new JsonObject();
                user.addProperty("UserID", registered.id);
                JsonArray users = new JsonArray();
                users.add(user);
                reply(exchange, 200, users, "登录成功");
            } else {
                reply(exchange, 201, "", "用户名或密码错误");
            }
            break;
        case "/user/forget/passWord":
            if (registered == null) {
                reply(exchange, 201, "", "该用户未注册");
            } else if (!codeMatches) {
                reply(exchange, 201, "", "验证码错误");
            } else {
                registered.digest = text(request, "passWord");
                reply(exchange, 200, "", "密码重置成功");
            }
            break;
        case "/user/passWord/update":
            Account account = accounts.get(text(request, "userID"));
            if (account == null || account.tourist) {
                reply(exchange, 201, "", "用户不存在");
            } else {
                account.digest = text(request, "passWord");
                reply(exchange, 200, "", "修改成功");
            }
            break;
        case "/paper/delete":
            String paperId = text(request, "paperID");
            String userId = text(request, "userID");
            if (papers.removeIf(p -> p.PaperID.equals(paperId) && p.userID.equals(userId))) {
                reply(exchange, 200, "", "删除成功");
            } else {
                reply(exchange, 201, "", "删除失败：没有这份试卷");
            }
            break;
        default:
            reply(exchange, 404, "", "没有这个接口");
        }
    }

    private Account tourist(String phoneSn) {
        Account tourist = phoneSn == null ? null : touristsBySn.get(phoneSn);
        if (tourist == null) {
            tourist = newAccount();
            tourist.tourist = true;
            tourist.number = "游客" + tourist.id;
            if (phoneSn != null) {
                tourist.phoneSn = phoneSn;
                touristsBySn.put(phoneSn, tourist);
            }
        }
        return tourist;
    }

    private Account newAccount() {
        Account account = new Account();
        account.id = String.valueOf(nextUserId++);
        accounts.put(account.id, account);
        return account;
    }

    private static JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("UserID", account.id);
        json.addProperty("ParentID", account.parentId);
        json.addProperty("UserNumber", account.number);
        json.addProperty("PassWord", account.digest);
        json.addProperty("isTourist", account.tourist ? "1" : "0");
        json.addProperty("PhoneSN", account.phoneSn);
        json.addProperty("isRegistered", account.tourist ? "0" : "1");
        return json;
    }

    private List<Paper> papersOf(String userId) {
        List<Paper> list = new ArrayList<>();
        list.add(papers.get(0));
        for (Paper paper : papers) {
            if (paper.userID.equals(userId) && !paper.userID.equals("0")) {
                list.add(paper);
            }
        }
        return list;
    }

    private void batchImport(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String userId = parts.containsKey("userID") ? new String(parts.get("userID"), StandardCharsets.UTF_8) : null;
        if (userId == null || !accounts.containsKey(userId)) {
            reply(exchange, 202, "", "请先登录后再导入试卷");
            return;
        }
        int questions;
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(parts.get("file")))) {
            questions = questionRows(workbook.getSheetAt(0));
        } catch (Exception e) {
            reply(exchange, 201, "", "文件不是可读的表格");
            return;
        }
        Paper paper = new Paper();
        paper.PaperID = String.valueOf(nextPaperId++);
        paper.userID = userId;
        paper.PaperTitle = new String(parts.get("paperTitle"), StandardCharsets.UTF_8);
        paper.PathUrl = "files\\excel\\" + paper.PaperTitle + ".xls";
        paper.testNum = String.valueOf(questions);
        paper.testTime = now();
        papers.add(paper);
        reply(exchange, 200, "", "导入成功，共" + questions + "题");
    }

    /** The rows below the header row that have a cell with content. */
    private static int questionRows(Sheet sheet) {
        int count = 0;
        for (Row row : sheet) {
            if (row.getRowNum() == sheet.getFirstRowNum()) {
                continue;
            }
            for (Cell cell : row) {
                if (cell.getCellType() != CellType.BLANK && !cell.toString().trim().isEmpty()) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(data, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(data, headersEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void examPage(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(query.get("title"))
                + "</title></head><body><h1>" + escape(query.get("title")) + "</h1><p>试卷 " + escape(query.get("paperID"))
                + "，考生 " + escape(query.get("userID")) + "</p>"
                + "<button onclick=\"WebBack.WebBackOnAndroid()\">交卷返回</button></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void reply(HttpExchange exchange, int status, Object data, String message) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        json.addProperty("message", message);
        send(exchange, 200, "application/json; charset=utf-8", json.toString());
    }

    private static void send(HttpExchange exchange, int httpStatus, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
