/*
 * Flattens product responses into display lists and converts several merchandise response shapes
 * into one Product model. The list builders return a List<ProductLine> in which a header row
 * (ProductHead or ProductCategory) comes before the products that belong to it, so a list adapter
 * can walk one flat list. The single-item builders copy fields one by one into a new Product and
 * its inner Groupon. Each list builder returns a new ArrayList and never returns null.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Common base type for list rows. ProductHead, ProductCategory, Product and the leader sales
 * Merchandise type are all added to List<ProductLine> here, so each of them is a subclass of it.
 */
public class ProductLine implements Serializable{

    /**
     * Builds one section per merchandise group: a ProductHead with the group's title and image,
     * then that group's products. A header is added for every group, even when its merchandises
     * list is null. Example: group A with 2 products and group B with none give [HeadA, P1, P2,
     * HeadB].
     */
    public static List<ProductLine> builder(RespMerchandiseEntity respMerchandiseEntity){
        List<ProductLine> mProductLines = new ArrayList<>();
        // A missing level anywhere in the response nesting gives an empty list instead of an
        // exception.
        if(respMerchandiseEntity == null ||respMerchandiseEntity.data ==null || respMerchandiseEntity.data.data ==null){
            return mProductLines;
        }
        for(Merchandise merchandise: respMerchandiseEntity.data.data){
            ProductHead mProductLine = new ProductHead();
            mProductLine.title = merchandise.title;
            mProductLine.image = merchandise.image;
            mProductLines.add(mProductLine);
            if(merchandise!=null&&merchandise.merchandises!=null){
                for(Product product : merchandise.merchandises){
                    mProductLines.add(product);
                }
            }
        }
        return mProductLines;
    }

    /**
     * Builds a single section for a recommend layout: one ProductHead from the layout's title and
     * image, then its products in order. Unlike the grouped builder, an empty or missing product
     * list returns an empty list with no header. A layout with 3 products gives 4 rows; one with 0
     * products gives none.
     */
    public static List<ProductLine> builder(RespMySelectRecommentdEntity.Recommendlayout entity){
        List<ProductLine> mProductLines = new ArrayList<>();
        if(entity == null ||entity.merchandises ==null || entity.merchandises.size() <=0){
            return mProductLines;
        }
        ProductHead mProductLine = new ProductHead();
        mProductLine.title = entity.title;
        mProductLine.image = entity.image;

        mProductLines.add(mProductLine);
        for(Product merchandise : entity.merchandises){
            mProductLines.add(merchandise);
        }
        return mProductLines;
    }
    /**
     * Wraps a plain product list as rows with no header. Null or empty input gives an empty list.
     */
    public static List<ProductLine> builder(List<Product> entity){
        List<ProductLine> mProductLines = new ArrayList<>();
        if(entity == null || entity.size() <=0){
            return mProductLines;
        }
        for(Product merchandise : entity){
            mProductLines.add(merchandise);
        }
        return mProductLines;
    }

    /**
     * Works like the plain-list builder but for leader sales merchandise. These items are already
     * rows, so they are added without being converted to Product.
     */
    public static List<ProductLine> builderSales(List<RespLeaderSalesEntity.Merchandise> entity){
        List<ProductLine> mProductLines = new ArrayList<>();
        if(entity == null || entity.size() <=0){
            return mProductLines;
        }
        for(RespLeaderSalesEntity.Merchandise merchandise : entity){
            mProductLines.add(merchandise);
        }
        return mProductLines;
    }
    /**
     * Builds one category section: a ProductCategory with classid and classname, then the
     * category's products. There is no null check, so the entity and its data list must be
     * non-null. The category row is always the first element, even when data is empty.
     */
    public static List<ProductLine> builder(RespLeadercategorylistEntity.LeadercategorylistEntity leadercategorylistEntity){
        List<ProductLine> mProductLines = new ArrayList<>();
        ProductCategory mProductCategory = new ProductCategory();
        mProductCategory.classid = leadercategorylistEntity.classid;
        mProductCategory.classname = leadercategorylistEntity.classname;
        mProductLines.add(mProductCategory);

        for(Product product : leadercategorylistEntity.data){
            mProductLines.add(product);
        }
        return mProductLines;
    }

    /**
     * Converts a leader category merchandise into a Product. groupon must be non-null, because
     * title and every groupon field are read from it. The title is the groupon slogan, not a
     * merchandise title.
     */
    public static Product builder(RespLeadercategorylistEntity.Merchandise merchandise){
        Product product = new Product();
        product.merchandiseId = merchandise.merchandiseid;
        product.abbreviation = merchandise.abbreviation ;
        product.buyertotal =merchandise.buyertotal ;
        product.itemimage =merchandise.itemimage;
        product.price =merchandise.price ;
        // Groupon is an inner class of Product, so it is created through the product instance that
        // owns it.
        product.groupon = product.new Groupon();

        product.title = merchandise.groupon.slogon;
        product.groupon.grouponid = merchandise.groupon.grouponid;
        product.groupon.brokerage =merchandise.groupon.brokerage ;
        product.groupon.grouponruleid =merchandise.groupon.grouponruleid;
        product.groupon.shareurl = merchandise.groupon.shareurl;
        product.groupon.shareicon = merchandise.groupon.shareicon;
        product.groupon.slogon =merchandise.groupon.slogon ;
        product.salerstatus = merchandise.salerstatus;
        product.onsale = merchandise.onsale;
        product.soldout = merchandise.soldout;
         return product;
    }
    /**
     * Converts a recommend merchandise into a Product. This source's ordernum becomes buyertotal
     * and its coverimage becomes itemimage. groupon must be non-null.
     */
    public static Product builder(RespMySelectRecommentdEntity.Merchandise merchandise){
        Product mProduct = new Product();
        mProduct.merchandiseId = merchandise.merchandiseid;
        mProduct.abbreviation = merchandise.abbreviation;
        mProduct.buyertotal = merchandise.ordernum;
        mProduct.title = merchandise.groupon.slogon;
        mProduct.price = merchandise.price;
        mProduct.itemimage =merchandise.coverimage;
        mProduct.groupon = mProduct.new Groupon();
        mProduct.groupon.grouponid = merchandise.groupon.grouponid;
        mProduct.groupon.brokerage = merchandise.groupon.brokerage;
        mProduct.groupon.grouponruleid = merchandise.groupon.grouponruleid;
        mProduct.groupon.shareurl = merchandise.groupon.shareurl;
        mProduct.groupon.slogon = merchandise.groupon.slogon;
        mProduct.groupon.shareicon = merchandise.groupon.shareicon;
        mProduct.salerstatus = merchandise.salerstatus;
        mProduct.onsale = merchandise.onsale;
        mProduct.soldout = merchandise.soldout;
         return mProduct;
    }
    /**
     * Converts leader sales merchandise with the same field mapping as the leader category
     * converter. groupon must be non-null.
     */
    public static Product builder(RespLeaderSalesEntity.Merchandise merchandise){
        Product product = new Product();
        product.merchandiseId = merchandise.merchandiseid;
        product.abbreviation = merchandise.abbreviation ;
        product.buyertotal =merchandise.buyertotal ;
        product.itemimage =merchandise.itemimage;
        product.price =merchandise.price ;
        product.groupon = product.new Groupon();

        product.title = merchandise.groupon.slogon;
        product.groupon.grouponid = merchandise.groupon.grouponid;
        product.groupon.brokerage =merchandise.groupon.brokerage ;
        product.groupon.grouponruleid =merchandise.groupon.grouponruleid;
        product.groupon.shareurl = merchandise.groupon.shareurl;
        product.groupon.slogon = merchandise.groupon.slogon;
        product.groupon.shareicon = merchandise.groupon.shareicon;
        product.salerstatus = merchandise.salerstatus;
        product.onsale = merchandise.onsale;
        product.soldout = merchandise.soldout;
         return product;
    }

    /**
     * Converts a seller merchandise. The merchandise title fills both title and abbreviation. The
     * price comes from the groupon, not the merchandise. The buyer count comes from
     * manualsetbuyertotal and the item image from shareicon.
     */
    public static Product builder(RespSellerMerchandiseEntity.MerchandiseEntity merchandise){
        Product product = new Product();
        product.merchandiseId = merchandise.merchandiseid;
        product.abbreviation = merchandise.title ;
        product.buyertotal =merchandise.manualsetbuyertotal ;
        product.itemimage =merchandise.shareicon;
        product.title =merchandise.title ;
        product.price  = merchandise.groupon.price;
        product.groupon = product.new Groupon();
        product.groupon.grouponid = merchandise.groupon.grouponid;
        product.groupon.brokerage =merchandise.groupon.brokerage ;
        product.groupon.grouponruleid =merchandise.groupon.grouponruleid;
        product.groupon.shareurl = merchandise.groupon.shareurl;
        product.groupon.slogon = merchandise.groupon.slogon;
        product.groupon.shareicon = merchandise.groupon.shareicon;
        product.salerstatus = merchandise.salerstatus;
        product.onsale = merchandise.onsale;
        product.soldout = merchandise.soldout;
        return product;
    }

    /**
     * Converts a seller story into a Product. Nearly every value comes from its share object,
     * which must be non-null. Brokerage is left unset, and the groupon share icon comes from the
     * story itself rather than from share.
     */
    public static Product builder(RespSellerStoryEntity.SellerStoryEntity entity){
        Product product = new Product();
        product.merchandiseId = entity.share.merchandiseid;
        product.abbreviation = entity.title ;
        product.price =entity.share.price ;
        product.itemimage =entity.share.itemimage;
        product.title =entity.title ;
        product.groupon = product.new Groupon();
        product.groupon.grouponid = entity.share.grouponid;
        product.groupon.grouponruleid =entity.share.grouponruleid;
        product.groupon.shareurl = entity.share.shareurl;
        product.groupon.slogon = entity.share.slogon;
        product.groupon.shareicon = entity.shareicon;
        product.salerstatus = entity.salerstatus;
        product.onsale = entity.onsale;
        product.soldout = entity.soldout;
        return product;
    }

    /**
     * Converts a live chat room merchandise. The price is read from the groupon, brokerage is left
     * unset, and the groupon share icon is taken from the merchandise itself.
     */
    public static Product builder(RespChatroomGoingEntity.Merchandise merchandise){
        Product product = new Product();
        product.merchandiseId = merchandise.merchandiseid;
        product.abbreviation = merchandise.abbreviation ;
        product.price =merchandise.groupon.price ;
        product.title =merchandise.title ;
        product.itemimage =merchandise.itemimage;
        product.groupon = product.new Groupon();
        product.groupon.grouponid = merchandise.groupon.grouponid;
        product.groupon.grouponruleid =merchandise.groupon.grouponruleid;
        product.groupon.shareurl = merchandise.groupon.shareurl;
        product.groupon.slogon = merchandise.groupon.slogon;
        product.groupon.shareicon = merchandise.shareicon;
        product.salerstatus = merchandise.salerstatus;
        product.onsale = merchandise.onsale;
        product.soldout = merchandise.soldout;
        return product;
    }

}
