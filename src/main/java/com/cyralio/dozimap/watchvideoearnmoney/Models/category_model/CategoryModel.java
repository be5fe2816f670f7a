package com.cyralio.dozimap.watchvideoearnmoney.Models.category_model;

/**
 * The category list that OnGetCategories receives.
 */
public class CategoryModel {
}
