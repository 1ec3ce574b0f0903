// Part of the stand-in for the app's backend, which can't be had here: photo and file uploads,
// kept in memory and served back by URL (each picture under a "_big" and a "_small" name, as the
// app swaps them), contract PDFs, and plain pictures for the image paths named in the data file.
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class FileArea extends Area {

    private static final long MAX_FILE = 10L * 1024 * 1024;

    FileArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.post("api/EnterPrise/UploadMultipleImage", this::uploadImages);
        r.post("UploadAuthorizationFile", this::uploadLetter);
        r.fallback(this::serve);
    }

    /** Whether a URL (or path) names a file uploaded to this server. */
    static boolean stored(Store st, String urlOrPath) {
        return st.files.containsKey(pathOf(urlOrPath));
    }

    private static String pathOf(String url) {
        String p = url == null ? "" : url.trim();
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "" : p.substring(slash);
        }
        int q = p.indexOf('?');
        return Router.norm(q < 0 ? p : p.substring(0, q));
    }

    private static String extension(Req.Part p) {
        String name = p.filename == null ? "" : p.filename.toLowerCase();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).replaceAll("[^a-z0-9]", "");
        if (ext.isEmpty()) {
            byte[] d = p.data;
            ext = d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' ? "png"
                    : d.length > 3 && d[0] == '%' && d[1] == 'P' ? "pdf" : "jpg";
        }
        return ext;
    }

    private static String type(String ext) {
        switch (ext) {
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "pdf":
                return "application/pdf";
            case "doc":
            case "docx":
                return "application/msword";
            default:
                return "image/jpeg";
        }
    }

    /** Stores one upload under a new name and gives back the path of its "_big" copy. */
    private String keep(Req.Part p, String folder) {
        String ext = extension(p);
        String base = "Images/upload/" + folder + "/" + Store.fmt(Store.millis(), "yyyyMMdd") + "/"
                + st.next("file", 1) + Long.toHexString(st.random.nextLong() & 0xffffffL);
        for (String size : new String[]{"_big", "_small"}) {
            st.files.put(base + size + "." + ext, p.data);
            st.fileTypes.put(base + size + "." + ext, type(ext));
        }
        return base + "_big." + ext;
    }

    private List<Req.Part> files(Req r) {
        List<Req.Part> out = new ArrayList<>();
        for (Req.Part p : r.parts) {
            if (p.data.length > 0) {
                out.add(p);
            }
        }
        return out;
    }

    private Object uploadImages(Req r) {
        List<Req.Part> files = files(r);
        if (files.isEmpty()) {
            return fail("请选择要上传的图片");
        }
        String kind = r.s("UploadType", "uploadType");
        List<String> urls = new ArrayList<>();
        for (Req.Part p : files) {
            if (p.data.length > MAX_FILE) {
                return fail("图片不能超过10M");
            }
        }
        for (Req.Part p : files) {
            urls.add(r.base + keep(p, "2".equals(kind) ? "licence" : "avatar"));
        }
        return env(200, String.valueOf(urls.size()), String.join(",", urls))
                .with("data", Row.of("imgUrl", urls.get(0), "imgUrls", urls));
    }

    private Object uploadLetter(Req r) {
        List<Req.Part> files = files(r);
        if (files.isEmpty()) {
            return fail("请选择授权书");
        }
        if (files.get(0).data.length > MAX_FILE) {
            return fail("文件不能超过10M");
        }
        String url = r.base + keep(files.get(0), "letter");
        return done("上传成功").with("imgpath", url).with("imgPath", url);
    }

    private Object serve(Req r) throws IOException {
        String path = Router.norm(r.path);
        byte[] b = st.files.get(path);
        if (b != null) {
            return new Router.Raw(200, st.fileTypes.getOrDefault(path, "application/octet-stream"), b);
        }
        if (path.startsWith("files/contract/") && path.endsWith(".pdf")) {
            return OrderArea.contractPdf(st, path.substring(15, path.length() - 4));
        }
        String lower = path.toLowerCase();
        if (lower.startsWith("images/") && !lower.startsWith("images/upload/")
                && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
            return new Router.Raw(200, "image/png", picture(path));
        }
        return null;
    }

    /** A plain picture for a named image: a colour taken from the name, with a light frame. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.9f));
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.getHSBColor(hue, 0.5f, 0.6f));
        g.drawRect(8, 8, 223, 143);
        g.fillRect(24, 60, 192, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
