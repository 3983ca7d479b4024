/*
 * Holds one group as a status code and a data object. The data object nests four parts: a
 * background, a template image, the list of head slots and the list of member entries. Every class
 * here exposes getters only, so values enter only by filling the private fields directly.
 */
package com.renmera.com.ui.bean;

import java.util.List;

/**
 * A group template: background, template image, head slots and what the members filled in.
 */
public class TemplateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The four parts are independent objects. Nothing here requires the two lists to have the same
     * length or order.
     */
    public static class DataBean {
        private BackgroundBean background;
        private ImageTemplateBean imageTemplate;
        /**
         * Slot geometry. Each entry has its own id, which member entries refer to.
         */
        private List<TemplateCoordinatesBean> templateCoordinates;
        /**
         * One entry per member contribution. This class doesn't check that it lines up with
         * templateCoordinates.
         */
        private List<AllInfoByUnionKeyBean> allInfoByUnionKey;

        public BackgroundBean getBackground() {
            return background;
        }

        public ImageTemplateBean getImageTemplate() {
            return imageTemplate;
        }

        public List<TemplateCoordinatesBean> getTemplateCoordinates() {
            return templateCoordinates;
        }

        public List<AllInfoByUnionKeyBean> getAllInfoByUnionKey() {
            return allInfoByUnionKey;
        }

        public static class BackgroundBean {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ImageTemplateBean {
            private int id;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A head slot on the template image, in template pixels.
         */
        public static class TemplateCoordinatesBean {
            /**
             * Slot identifier. It is compared against templateCoordinateId when a member entry is
             * matched to its slot.
             */
            private int id;
            private int x;
            private int y;
            /**
             * All four values are plain ints, so any scaling to screen size happens in the caller.
             */
            private int w;
            private int h;

            public int getId() {
                return id;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getW() {
                return w;
            }

            public int getH() {
                return h;
            }
        }

        /**
         * What one member put into a slot.
         */
        public static class AllInfoByUnionKeyBean {
            /**
             * Links this entry to a slot. No check here guarantees that an id with this value
             * exists.
             */
            private int templateCoordinateId;
            private String headUrl;
            private int createUser;
            /**
             * Title and bottomTitle are separate strings, and either may be set on its own.
             */
            private String title;
            private String bottomTitle;

            public int getTemplateCoordinateId() {
                return templateCoordinateId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getCreateUser() {
                return createUser;
            }

            public String getTitle() {
                return title;
            }

            public String getBottomTitle() {
                return bottomTitle;
            }
        }
    }
}
